package com.syratec.app

import com.syratec.app.data.auth.AuthRepository
import com.syratec.app.data.auth.GoogleCredentialAuth
import com.syratec.app.data.auth.TokenStore
import com.syratec.app.data.billing.PlayBillingManager
import com.syratec.app.data.dashboard.DashboardRepository
import com.syratec.app.data.dashboard.ProfileRepository
import com.syratec.app.data.dashboard.SearchRepository
import com.syratec.app.data.explore.ExploreRepository
import com.syratec.app.data.push.PushTokenRegistrar
import com.syratec.app.data.reading.ReadingRepository
import com.syratec.app.network.AuthApi
import com.syratec.app.network.AuthInterceptor
import com.syratec.app.network.DeviceApi
import com.syratec.app.network.GeocodeApi
import com.syratec.app.network.PlayBillingApi
import com.syratec.app.network.ProfilesApi
import com.syratec.app.network.ReadingsApi
import com.syratec.app.network.TokenAuthenticator
import com.syratec.app.network.ToolsApi

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.internal.DoubleCheck
import dagger.internal.Provider

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds one dependency per providerId, wiring each from the component's other providers, so every
 * id must match the field it backs in the component.
 */
class ServiceProvider(
  @JvmField val component: SingletonComponentImpl,
  @JvmField val providerId: Int,
) : Provider<Any> {
  override fun get(): Any {
    return when (providerId) {
      0 -> TokenStore(component.applicationContextModule.applicationContext)

      1 -> PushTokenRegistrar(
        component.applicationContextModule.applicationContext,
        component.deviceApiProvider.get(),
        component.tokenStoreProvider.get(),
      )

      2 -> component.provideRetrofitProvider.get().create(DeviceApi::class.java)

      3 -> Retrofit.Builder()
        .baseUrl(System.getProperty("app.backend.url", "https://app-backend.example/"))
        .client(component.provideOkHttpClientProvider.get())
        .addConverterFactory(MoshiConverterFactory.create(component.provideMoshiProvider.get()))
        .build()
      // Every request through this client gets the token header from AuthInterceptor, and a 401
      // goes to TokenAuthenticator to renew the token.
      4 -> OkHttpClient.Builder().apply {
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        addInterceptor(component.authInterceptorProvider.get())
        authenticator(component.tokenAuthenticatorProvider.get())
      }.build()

      5 -> AuthInterceptor(component.tokenStoreProvider.get())

      // The repository is passed as a lazy handle because AuthRepository needs AuthApi, which
      // needs the main client, which needs this authenticator; resolving it eagerly would loop
      // back here.
      6 -> TokenAuthenticator(
        component.tokenStoreProvider.get(),
        DoubleCheck.lazy(component.authRepositoryProvider),
      )

      7 -> AuthRepository(
        component.kpAuthApiProvider.get(),
        component.tokenStoreProvider.get(),
        component.provideMoshiProvider.get(),
      )

      8 -> component.provideRetrofitProvider.get().create(AuthApi::class.java)

      9 -> Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
      10 -> ReadingRepository(component.readingsApiProvider.get())

      11 -> component.cloudflareRetrofitProvider.get()
        .create(ReadingsApi::class.java)

      12 -> Retrofit.Builder()
        .baseUrl(System.getProperty("app.backend.url", "https://app-backend.example/"))
        .client(component.cloudflareOkHttpClientProvider.get())
        .addConverterFactory(MoshiConverterFactory.create(component.provideMoshiProvider.get()))
        .build()
      // Starts from the main client, keeping its interceptor and authenticator, and only stretches
      // read and write to 90 seconds for slow reading requests; connect stays at 30.
      13 -> component.provideOkHttpClientProvider.get().newBuilder().apply {
        readTimeout(90, TimeUnit.SECONDS)
        writeTimeout(90, TimeUnit.SECONDS)
      }.build()

      14 -> GoogleCredentialAuth()
      15 -> ExploreRepository(component.toolsApiProvider.get())

      // ToolsApi calls go out through the client without auth headers.
      16 -> component.authRetrofitProvider.get().create(ToolsApi::class.java)

      17 -> Retrofit.Builder()
        .baseUrl(System.getProperty("app.backend.url", "https://app-backend.example/"))
        .client(component.authOkHttpClientProvider.get())
        .addConverterFactory(MoshiConverterFactory.create(component.provideMoshiProvider.get()))
        .build()
      // A fresh builder rather than newBuilder, so this client has no auth interceptor or
      // authenticator; only pinning, hostname checking and 30 second timeouts are carried over
      // from the main client.
      18 -> {
        val base = component.provideOkHttpClientProvider.get()
        OkHttpClient.Builder().apply {
          certificatePinner(base.certificatePinner)
          hostnameVerifier(base.hostnameVerifier)
          connectTimeout(30, TimeUnit.SECONDS)
          readTimeout(30, TimeUnit.SECONDS)
          writeTimeout(30, TimeUnit.SECONDS)
        }.build()
      }

      19 -> DashboardRepository(
        component.profilesApiProvider.get(),
        component.tokenStoreProvider.get(),
      )

      20 -> component.provideRetrofitProvider.get().create(ProfilesApi::class.java)

      21 -> PlayBillingManager(
        component.applicationContextModule.applicationContext,
        component.playBillingApiProvider.get(),
        component.provideMoshiProvider.get(),
      )

      22 -> component.provideRetrofitProvider.get().create(PlayBillingApi::class.java)

      23 -> ProfileRepository(component.profilesApiProvider.get())

      24 -> SearchRepository(component.geocodeApiProvider.get())

      25 -> component.provideRetrofitProvider.get().create(GeocodeApi::class.java)

      else -> throw AssertionError(providerId)
    }
  }
}

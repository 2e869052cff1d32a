/*
 * Builds dependencies on demand, chosen by the integer providerId: each get() runs one when branch
 * that constructs a token store, repository, billing manager, Moshi instance, OkHttp client,
 * Retrofit instance or Retrofit-created API interface. Inputs come from other providers held by
 * component, so one get() can set off a chain, such as an API interface needing a Retrofit, which
 * needs an OkHttpClient, which needs the auth interceptor and authenticator. Nothing here caches a
 * result; every get() constructs again. An id outside 0 to 25 throws AssertionError.
 */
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

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ServiceProvider(
  @JvmField val component: SingletonComponentImpl,
  @JvmField val providerId: Int,
) : Provider<Any> {
  /**
   * Each branch casts another provider's get() result to the type it needs, so a provider field
   * wired to the wrong id fails here with ClassCastException rather than at construction.
   */
  override fun get(): Any {
    return when (providerId) {
      0 -> TokenStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

      1 -> PushTokenRegistrar(
        ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
        (component.pushTokenSourceProvider.get() as DeviceApi),
        (component.provideTokenStoreProvider.get() as TokenStore),
      )

      2 -> (component.delegateProvider.get() as Retrofit).create(DeviceApi::class.java)

      // The base URL comes from the JVM system property app.backend.url, falling back to the
      // built-in default; an override with a path must end in '/' or Retrofit.Builder.baseUrl
      // throws. Branches 3, 12 and 17 are identical apart from the OkHttpClient provider they
      // read.
      3 -> Retrofit.Builder()
        .baseUrl(System.getProperty("app.backend.url", "https://app-backend.example/"))
        .client((component.delegateDependencyProvider.get() as OkHttpClient))
        .addConverterFactory(MoshiConverterFactory.create((component.authDataSourceProvider.get() as Moshi)))
        .build()
      // Sets 30-second connect, read and write timeouts, adds AuthInterceptor as an application
      // interceptor, and registers TokenAuthenticator, which OkHttp consults when a response comes
      // back 401 to decide whether to retry with new credentials.
      4 -> OkHttpClient.Builder().apply {
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        addInterceptor((component.provideAstroApiServiceProvider.get() as AuthInterceptor))
        authenticator((component.sharedClientProvider.get() as TokenAuthenticator))
      }.build()

      5 -> AuthInterceptor((component.provideTokenStoreProvider.get() as TokenStore))

      // Receives the AuthRepository provider itself rather than an instance, so no AuthRepository
      // is built until the authenticator calls get() on it.
      6 -> TokenAuthenticator(
        (component.provideTokenStoreProvider.get() as TokenStore),
        component.authRepositoryProvider as javax.inject.Provider<AuthRepository>,
      )

      7 -> AuthRepository(
        (component.provideAuthServiceProvider.get() as AuthApi),
        (component.provideTokenStoreProvider.get() as TokenStore),
        (component.authDataSourceProvider.get() as Moshi),
      )

      8 -> (component.delegateProvider.get() as Retrofit).create(AuthApi::class.java)

      // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, honouring
      // constructor default values and nullability.
      9 -> Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
      10 -> ReadingRepository((component.readingApiProvider.get() as ReadingsApi))

      11 -> (component.remoteSourceProvider.get() as Retrofit)
        .create(ReadingsApi::class.java)

      12 -> Retrofit.Builder()
        .baseUrl(System.getProperty("app.backend.url", "https://app-backend.example/"))
        .client((component.localSourceProvider.get() as OkHttpClient))
        .addConverterFactory(MoshiConverterFactory.create((component.authDataSourceProvider.get() as Moshi)))
        .build()
      // newBuilder keeps the base client's interceptors, authenticator and 30-second connect
      // timeout, and changes only the read and write timeouts, raising them to 90 seconds.
      13 -> (component.delegateDependencyProvider.get() as OkHttpClient).newBuilder().apply {
        readTimeout(90, TimeUnit.SECONDS)
        writeTimeout(90, TimeUnit.SECONDS)
      }.build()

      14 -> GoogleCredentialAuth()
      15 -> ExploreRepository((component.exploreLocalSourceProvider.get() as ToolsApi))

      16 -> (component.exploreRemoteSourceProvider.get() as Retrofit).create(ToolsApi::class.java)

      17 -> Retrofit.Builder()
        .baseUrl(System.getProperty("app.backend.url", "https://app-backend.example/"))
        .client((component.exploreApiProvider.get() as OkHttpClient))
        .addConverterFactory(MoshiConverterFactory.create((component.authDataSourceProvider.get() as Moshi)))
        .build()
      // Starts from a fresh builder and copies only the certificate pinner and hostname verifier
      // from the base client, so this client carries none of its interceptors or its
      // authenticator; all three timeouts are set to 30 seconds.
      18 -> {
        val base = (component.delegateDependencyProvider.get() as OkHttpClient)
        OkHttpClient.Builder().apply {
          certificatePinner(base.certificatePinner)
          hostnameVerifier(base.hostnameVerifier)
          connectTimeout(30, TimeUnit.SECONDS)
          readTimeout(30, TimeUnit.SECONDS)
          writeTimeout(30, TimeUnit.SECONDS)
        }.build()
      }

      19 -> DashboardRepository(
        (component.dashboardApiProvider.get() as ProfilesApi),
        (component.provideTokenStoreProvider.get() as TokenStore),
      )

      20 -> (component.delegateProvider.get() as Retrofit).create(ProfilesApi::class.java)

      21 -> PlayBillingManager(
        ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule),
        (component.billingClientProvider.get() as PlayBillingApi),
        (component.authDataSourceProvider.get() as Moshi),
      )

      22 -> (component.delegateProvider.get() as Retrofit).create(PlayBillingApi::class.java)

      23 -> ProfileRepository((component.dashboardApiProvider.get() as ProfilesApi))

      24 -> SearchRepository((component.searchApiProvider.get() as GeocodeApi))

      25 -> (component.delegateProvider.get() as Retrofit).create(GeocodeApi::class.java)

      else -> throw AssertionError(providerId)
    }
  }
}

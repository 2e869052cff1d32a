package com.syratec.app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.syratec.app.data.auth.AuthError
import com.syratec.app.data.auth.AuthRepository
import com.syratec.app.data.auth.AuthSuccess
import com.syratec.app.data.auth.TokenStore
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStandIn

/** TokenStore, AuthRepository, AuthInterceptor and TokenAuthenticator as ServiceProvider joins them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TokenAuthenticatorTest {
    private val server = BackendStandIn(accessTtlSeconds = 1).start()
    private val store = TokenStore(RuntimeEnvironment.getApplication())
    private lateinit var repository: AuthRepository
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(store)).authenticator(TokenAuthenticator(store) { repository }).build())
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    private val profiles = retrofit.create(ProfilesApi::class.java)

    init {
        repository = AuthRepository(retrofit.create(AuthApi::class.java), store, moshi)
    }

    @After fun stop() = server.stop()

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheCallRetried() = runBlocking {
        assertTrue(repository.register("Asha", " Asha@Example.com ", "secret123", ageConfirmed = true) is AuthSuccess)
        val refused = repository.login("asha@example.com", "nope-nope") as AuthError
        assertEquals("Wrong email or password." to 401, refused.userMessage to refused.httpStatus)
        val first = store.getAccessToken()
        Thread.sleep(1100)
        assertEquals(200, profiles.getDashboard().code())
        assertNotEquals(first, store.getAccessToken())
    }

    @Test
    fun aRefusedRefreshClearsTheSession() = runBlocking {
        repository.register("Asha", "asha@example.com", "secret123", ageConfirmed = true)
        store.updateTokens(store.getAccessToken()!!, "rt_revoked", null)
        Thread.sleep(1100)
        assertEquals(401, profiles.getDashboard().code())
        assertNull(store.getAccessToken())
    }
}

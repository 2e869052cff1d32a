package com.syratec.app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.syratec.app.data.auth.AuthError
import com.syratec.app.data.auth.AuthRepository
import com.syratec.app.data.auth.AuthSuccess
import com.syratec.app.data.auth.TokenStore
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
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
    /**
     * lateinit because the authenticator's lambda needs the repository, and the repository needs
     * the Retrofit built with that authenticator; the lambda runs only on a 401, after init has
     * assigned it.
     */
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
        // The email is registered padded and mixed-case, and the failed login below uses the
        // trimmed lower-case form.
        assertTrue(repository.register("Asha", " Asha@Example.com ", "secret123", ageConfirmed = true) is AuthSuccess)
        val refused = repository.login("asha@example.com", "nope-nope") as AuthError
        assertEquals("Wrong email or password." to 401, refused.userMessage to refused.httpStatus)
        val first = store.getAccessToken()
        // 1.1 s exceeds the one-second lifetime, so the dashboard call first gets a 401; a final
        // 200 and a changed stored token show the refresh and the retry both happened.
        Thread.sleep(1100)
        assertEquals(200, profiles.getDashboard().code())
        assertNotEquals(first, store.getAccessToken())
    }

    @Test
    fun registrationFallsBackToTheLegacyEndpointOnlyWhenTheMobileOneIsAbsent() = runBlocking {
        val seen = mutableListOf<String>()
        var absentCode = 404
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val path = chain.request().url.encodedPath
            seen += path
            if (path.endsWith("mobile/register")) {
                okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(absentCode).message("")
                    .body("{}".toResponseBody()).build()
            } else chain.proceed(chain.request())
        }.build()
        // newBuilder keeps the base URL and Moshi converter but swaps the client, so this AuthApi
        // has neither the interceptor nor the authenticator.
        val api = retrofit.newBuilder().client(client).build().create(AuthApi::class.java)
        val legacy = AuthRepository(api, store, moshi)
        assertTrue(legacy.register("Ravi", "ravi@example.com", "secret123", ageConfirmed = true) is AuthSuccess)
        // A 404 on the mobile endpoint makes the repository retry on the legacy path.
        assertEquals(listOf("/api/auth/mobile/register", "/api/auth/register"), seen)
        seen.clear()
        // A 500 is not treated as absence: no legacy call follows and registration fails.
        absentCode = 500
        assertTrue(legacy.register("Ravi", "ravi2@example.com", "secret123", ageConfirmed = true) is AuthError)
        assertEquals(listOf("/api/auth/mobile/register"), seen)
    }

    @Test
    fun aRefusedRefreshClearsTheSession() = runBlocking {
        repository.register("Asha", "asha@example.com", "secret123", ageConfirmed = true)
        store.updateTokens(store.getAccessToken()!!, "rt_revoked", null)
        Thread.sleep(1100)
        assertEquals(401, profiles.getDashboard().code())
        // The failed refresh passes the 401 back to the caller and clears the stored session.
        assertNull(store.getAccessToken())
    }
}

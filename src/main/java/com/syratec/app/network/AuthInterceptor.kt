/*
 * Adds the stored access token as a Bearer Authorization header to outgoing OkHttp requests.
 * Requests tagged with SkipAuth, or sent while no token is stored, pass through unchanged.
 */
package com.syratec.app.network

import com.syratec.app.data.auth.TokenStore
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val tokenStore: TokenStore,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Requests tagged with the marker are sent without a bearer token
        if (original.tag(SkipAuth::class.java) != null) {
            return chain.proceed(original)
        }
        val token = tokenStore.getAccessToken() ?: return chain.proceed(original)
        // header() replaces any Authorization header already present rather than adding a second
        // one.
        val request = original.newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
        return chain.proceed(request)
    }
}

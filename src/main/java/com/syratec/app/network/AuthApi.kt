/*
 * Retrofit suspend endpoints for sign-up, sign-in, session refresh, password reset, current-user
 * lookup and logout. Each returns the raw Retrofit Response, so callers read the status code
 * themselves. Every call except fetchMe takes a SkipAuth tag, which AuthInterceptor and
 * TokenAuthenticator check before touching the request.
 */
package com.syratec.app.network

import com.syratec.app.network.dto.AuthResponse
import com.syratec.app.network.dto.ForgotPasswordRequest
import com.syratec.app.network.dto.GenericResponse
import com.syratec.app.network.dto.LoginRequest
import com.syratec.app.network.dto.LogoutRequest
import com.syratec.app.network.dto.MeResponse
import com.syratec.app.network.dto.RefreshRequest
import com.syratec.app.network.dto.RefreshResponse
import com.syratec.app.network.dto.RegisterRequest
import com.syratec.app.network.dto.SocialAuthRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Tag

/**
 * Endpoints that take a SkipAuth tag are sent without the stored bearer token and are never
 * retried by TokenAuthenticator, so a 401 from them reaches the caller.
 */
interface AuthApi {
    @POST("api/auth/register")
    suspend fun register(@Body request: RegisterRequest, @Tag skipAuth: SkipAuth): Response<AuthResponse>

    @POST("api/auth/login")
    suspend fun login(@Body request: LoginRequest, @Tag skipAuth: SkipAuth): Response<AuthResponse>

    @POST("api/auth/google")
    suspend fun googleAuth(@Body request: SocialAuthRequest, @Tag skipAuth: SkipAuth): Response<AuthResponse>

    @POST("api/auth/microsoft")
    suspend fun microsoftAuth(@Body request: SocialAuthRequest, @Tag skipAuth: SkipAuth): Response<AuthResponse>

    /**
     * The caller supplies the Authorization header for refresh, because the SkipAuth tag stops the
     * interceptor from adding one; Retrofit omits the header when the value is null.
     */
    @POST("api/auth/refresh")
    suspend fun refresh(@Header("Authorization") authorization: String?, @Tag skipAuth: SkipAuth): Response<RefreshResponse>

    @POST("api/auth/forgot-password")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest, @Tag skipAuth: SkipAuth): Response<GenericResponse>

    /**
     * fetchMe is the only call here without a SkipAuth tag. AuthInterceptor therefore attaches the
     * stored token, and a 401 can lead to one refresh-and-retry in TokenAuthenticator.
     */
    @GET("api/auth/me")
    suspend fun fetchMe(): Response<MeResponse>

    @POST("api/auth/mobile/login")
    suspend fun mobileLogin(@Body request: LoginRequest, @Tag skipAuth: SkipAuth): Response<AuthResponse>

    @POST("api/auth/mobile/register")
    suspend fun mobileRegister(@Body request: RegisterRequest, @Tag skipAuth: SkipAuth): Response<AuthResponse>

    /**
     * Unlike refresh above, mobileRefresh sends its input as a RefreshRequest body rather than an
     * Authorization header.
     */
    @POST("api/auth/mobile/refresh")
    suspend fun mobileRefresh(@Body request: RefreshRequest, @Tag skipAuth: SkipAuth): Response<RefreshResponse>

    /**
     * Because of the SkipAuth tag, the interceptor adds nothing, so the authorization argument is
     * the only Authorization header sent with the logout body.
     */
    @POST("api/auth/mobile/logout")
    suspend fun mobileLogout(
        @Header("Authorization") authorization: String?,
        @Body request: LogoutRequest,
        @Tag skipAuth: SkipAuth,
    ): Response<GenericResponse>
}

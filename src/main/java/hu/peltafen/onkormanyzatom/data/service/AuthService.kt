/*
 * Retrofit calls that sign users in and up by email, Facebook or Google, renew or end a session,
 * and trigger password reset or verification mails. Sign-in, the social signups and refresh answer
 * with bearer tokens for the caller to keep. Calls typed Void carry only the response status.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    @POST("api/v2.4/auth/login")
    fun emailSignin(@Body body: EmailSigninParams): Call<LoginResponse>

    /**
     * Answers without a session: the account is usable once the email address is verified.
     */
    @POST("api/v2.4/auth/signup")
    fun emailSignup(@Body body: EmailSignupParams): Call<Void>

    @POST("api/v2.4/auth/facebook/login")
    fun facebookSignin(@Body body: FacebookAuthParams): Call<LoginResponse>

    /**
     * Unlike emailSignup, the social signups answer with a session right away.
     */
    @POST("api/v2.4/auth/facebook/signup")
    fun facebookSignup(@Body body: FacebookAuthParams): Call<LoginResponse>

    @POST("api/v2.4/auth/google/login")
    fun googleSignin(@Body body: GoogleAuthParams): Call<LoginResponse>

    @POST("api/v2.4/auth/google/signup")
    fun googleSignup(@Body body: GoogleAuthParams): Call<LoginResponse>

    @POST("api/v2.4/auth/refresh-token")
    fun refreshToken(@Body body: RefreshTokenParams): Call<BearerAuthData>

    @POST("api/v2.4/auth/reset-password")
    fun resetPassword(@Body body: EmailParams): Call<Void>

    @POST("api/v2.4/auth/resend-email-verification")
    fun resendEmailVerification(@Body body: EmailParams): Call<Void>

    @POST("api/v2.4/auth/logout")
    fun logout(): Call<Void>
}

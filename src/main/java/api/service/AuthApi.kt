// Written from its callers (app/auth/RefreshTokenContinuation.kt, app/flows/RefreshTokenCheck.kt, auth/UserSignIn.java); verbs and paths chosen here.
package api.service

import com.draririo.ev.msp.api.models.auth.AuthenticationModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Declares the token calls. Both post a form-encoded body to auth/token and differ in grant_type,
 * password or refresh_token, so either way the answer is an AuthenticationModel.
 */
interface AuthApi {

    /**
     * A null username or password is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("auth/token")
    @Headers("X-API-VERSION: 1")
    suspend fun signIn(
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("grant_type") grantType: String = "password",
        @Field("scope") scope: String = "USER",
        @Field("client_id") clientId: String = "YOUR_CLIENT_ID",
        @Field("client_secret") clientSecret: String = "YOUR_CLIENT_SECRET",
    ): Response<AuthenticationModel>

    /**
     * Unlike signIn, the client credentials have no defaults here, so every caller must pass them.
     */
    @FormUrlEncoded
    @POST("auth/token")
    @Headers("X-API-VERSION: 1")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") inboxGrantType: String = "refresh_token",
    ): Response<AuthenticationModel>
}

// Written from its callers (api/service/HttpClients adds it to both client builders; qc/ServiceFactory builds it from TokenStorage as AuthChecker): adds the stored bearer token.
package app.auth

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(private val tokenStorage: TokenStorage) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val accessToken = tokenStorage.loadAuthentication()?.accessToken
        // The request goes unchanged when no token is stored, the token is empty, or Authorization
        // is already set. An explicit header is therefore never overwritten or doubled.
        if (accessToken.isNullOrEmpty() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        // addHeader is safe from duplicates here because the check above proved no Authorization
        // header exists.
        return chain.proceed(request.newBuilder().addHeader("Authorization", "Bearer $accessToken").build())
    }
}

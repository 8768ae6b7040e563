// Written from its callers (api/service/HttpClients builds it with no arguments); the first commit does not show its headers, so it only asks for JSON.
package app.auth

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A request that already sets Accept keeps its own value.
        if (request.header("Accept") != null) return chain.proceed(request)
        // header() sets Accept to a single value, application/json, on every request that lacked
        // one.
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build())
    }
}

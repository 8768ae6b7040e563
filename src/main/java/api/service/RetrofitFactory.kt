// Written from its callers (qc/ServiceFactory): the shared Retrofit builder, the two OkHttp client builders and create(service, baseUrl).
package api.service

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.lang.reflect.Type

/**
 * Builds Retrofit services for the backend and the geocoding service. A base URL may be overridden
 * by a system property. String answers go through a plain-text converter and everything else
 * through lenient JSON. Each create call pairs the shared Retrofit builder with a fresh client
 * from the authenticated OkHttp builder.
 */
object RetrofitFactory {

    private const val BACKEND_URL = "https://prod.backend.example/slms/"
    private const val MAPBOX_URL = "https://api.mapbox.com/"

    /** The base URL the code names, unless the system property backend.url or mapbox.url overrides it. */
    @JvmStatic
    fun url(baseUrl: String): String = when (baseUrl) {
        // System.getProperty returns the default when the property is unset, so the URL passes
        // through unchanged.
        BACKEND_URL -> System.getProperty("backend.url", baseUrl)
        MAPBOX_URL -> System.getProperty("mapbox.url", baseUrl)
        else -> baseUrl
    }

    /** The models are nullable with defaults and their enums may meet unknown values, so decoding is lenient. */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        // A null or unknown enum value for a property that has a default falls back to that
        // default instead of failing.
        coerceInputValues = true
        explicitNulls = false
    }

    /** String answers (card tokenization "data=...", documents) are read as plain text, not as JSON strings. */
    private object TextConverterFactory : Converter.Factory() {
        /**
         * Retrofit asks converter factories in order, so this one must come before the JSON
         * factory; returning null hands every other type on to JSON.
         */
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
    }

    /** Authenticated client: bearer token, refresh on 401, 60 s timeouts, pinned backend. */
    @JvmField
    val clientBuilder: OkHttpClient.Builder = HttpClients.authenticatedClient

    /** Client for AuthApi: no authenticator, so a failing refresh does not call itself. */
    @JvmField
    val authClientBuilder: OkHttpClient.Builder = HttpClients.plainClient

    @JvmField
    val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        .baseUrl(url(BACKEND_URL))
        .addConverterFactory(TextConverterFactory)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))

    /**
     * retrofitBuilder is shared and baseUrl changes it in place, so the lock stops another
     * caller's base URL from slipping in between setting it and build().
     */
    @JvmStatic
    @Synchronized
    fun <T> create(service: Class<T>, baseUrl: String): T =
        retrofitBuilder.baseUrl(url(baseUrl)).client(clientBuilder.build()).build().create(service)
}

/*
 * Wraps an OkHttp response as an IOException that keeps its status code, message and, when
 * possible, the JSON body decoded as ErrorServerModel.
 */
package com.draririo.ev.msp.api

import kotlinx.serialization.json.Json
import com.draririo.ev.msp.api.models.errorserver.ErrorServerModel
import java.io.IOException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import okhttp3.Response

class CustomHttpError(response: Response? = null) : IOException() {
    var errorMessage: String? = null
    /**
     * Stays -1 when no response is given.
     */
    val statusCode: Int = response?.code ?: -1
    val errorModel: ErrorServerModel? = response?.let {
        errorMessage = response.message
        try {
            response.body?.string()?.let { data ->
                val format = Json { ignoreUnknownKeys = true; coerceInputValues = true }
                format.decodeFromString<ErrorServerModel>(data)
            }
        } catch (e: SerializationException) {
            // A body that is not valid error JSON leaves errorModel null instead of throwing.
            null
        }
    }
}

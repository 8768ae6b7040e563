package com.draririo.ev.msp.api

import service.SemaphoreSegment
import com.draririo.ev.msp.api.models.errorserver.ErrorServerModel
import java.io.IOException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import network.AuthServiceHolder

/**
 * Built from a possibly absent response; with none, statusCode is -1 and errorMessage and
 * errorModel stay null.
 */
class CustomHttpError(response: AuthServiceHolder? = null) : IOException() {
    var errorMessage: String? = null
    val statusCode: Int = response?.code ?: -1
    val errorModel: ErrorServerModel? = response?.let {
        errorMessage = response.message
        try {
            // Only a SerializationException is swallowed, giving a null errorModel while
            // errorMessage keeps the response message.
            response.body?.text()?.let { data ->
                val format = SemaphoreSegment.json
                format.decodeFromString<ErrorServerModel>(data)
            }
        } catch (e: SerializationException) {
            null
        }
    }
}

package com.draririo.ev.msp.api.models.errorserver

import kotlinx.serialization.Serializable

/**
 * Error payload returned by the server.
 *
 * @param message Error message from server
 * @param code Error server code that corresponds to the error type
 * @param timestamp Time of the error as sent by the server
 */
@Serializable
data class ErrorServerModel(
    val message: String? = null,
    val code: ErrorServerCodeModel? = null,
    val timestamp: String? = null,
)

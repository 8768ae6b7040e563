/*
 * Serializable enum of two operation types, encoded by their constant names as written.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class OperationTypeModel {
    PRE_AUTH,
    CIT
}

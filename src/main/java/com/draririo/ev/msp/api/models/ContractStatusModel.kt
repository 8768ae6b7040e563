/*
 * Serializable two-value result, failed or succeeded, written on the wire as its constant name.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class ContractStatusModel {
    FAILED,

    SUCCESS
}

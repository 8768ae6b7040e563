/*
 * Serializable two-value result of an email validation: FAILED or SUCCESS.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class ValidationEmailStatusModel {
    FAILED, SUCCESS
}

/*
 * Serializable set of authentication kinds, in which PASSWORD is the only constant.
 */
package com.draririo.ev.msp.api.models.account

import kotlinx.serialization.Serializable

@Serializable
enum class AuthenticationTypeModel {
    PASSWORD,
}

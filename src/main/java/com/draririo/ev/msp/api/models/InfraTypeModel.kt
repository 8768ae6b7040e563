/*
 * Serializable enum of five constants, which are encoded and decoded by their exact names.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class InfraTypeModel {
    CPO,
    LOCATION,
    CHARGING_STATION,
    CS,
    EVSE
}

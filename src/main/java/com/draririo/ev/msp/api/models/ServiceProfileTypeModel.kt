/*
 * Lists the three service profile kinds used by ServiceProfileModel.type.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class ServiceProfileTypeModel {
    ACCESS_TOKEN,
    EVSE_RESERVATION,
    REMOTE_CHARGE_TRANSACTION
}

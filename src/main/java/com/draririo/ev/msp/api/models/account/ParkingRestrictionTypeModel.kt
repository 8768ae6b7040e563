/*
 * Serializable parking restriction kinds, which kotlinx serialization encodes by their constant
 * names.
 */
package com.draririo.ev.msp.api.models.account

import kotlinx.serialization.Serializable

@Serializable
enum class ParkingRestrictionTypeModel {
    DISABLED,
    MOTORCYCLES,
    EV_ONLY,
    PLUGGED,
    CUSTOMERS,
}

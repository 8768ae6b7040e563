// Written from its callers (ChargingLocationFilter serializer, EvseMapper).
package com.draririo.ev.msp.domain.models.account

enum class ParkingRestrictionType {
    DISABLED,
    MOTORCYCLES,
    UNKNOWN
}

// Written from its callers (constants and order from app/mapper/EvseStatusTypeModelSwitchMap).
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * Values are matched by their exact constant names; OUTOFORDER, for example, has no underscore.
 */
@Serializable
enum class EvseStatusTypeModel {
    AVAILABLE,
    IDLE,
    OCCUPIED,
    CHARGING,
    RESERVED,
    UNAVAILABLE,
    REMOVED,
    BLOCKED,
    INOPERATIVE,
    OUTOFORDER,
    UNKNOWN,
    UNDEF,
    PLANNED,
}

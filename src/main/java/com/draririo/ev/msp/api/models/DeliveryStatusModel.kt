/*
 * Serializable two-state delivery progress, under way or finished, written on the wire as its
 * constant name.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class DeliveryStatusModel {
    DELIVERED,
    DELIVERING
}

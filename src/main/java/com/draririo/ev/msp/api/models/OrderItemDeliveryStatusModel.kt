// Written from its callers (app/mapper/OrderMapper switches on DELIVERY_PROCESSING only).
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * Has a single constant, the only delivery status this type can hold.
 */
@Serializable
enum class OrderItemDeliveryStatusModel {
    DELIVERY_PROCESSING,
}

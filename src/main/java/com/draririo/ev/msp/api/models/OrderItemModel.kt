// Written from its callers (app/mapper/OrderMapper reads id, serviceType, deliveryStatus of each order item).
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * Each order item has an optional id, service type and delivery status; any of them may be missing
 * and then decodes as null.
 */
@Serializable
data class OrderItemModel(
    val id: String? = null,
    val serviceType: OrderItemServiceTypeModel? = null,
    val deliveryStatus: OrderItemDeliveryStatusModel? = null,
)

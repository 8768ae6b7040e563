// Written from its callers (OrderItem; OrderMapper maps OrderItemDeliveryStatusModel to DELIVERY_PROCESSING or UNKNOWN).
package app.domain

/**
 * Two constants; UNKNOWN covers every status other than DELIVERY_PROCESSING.
 */
enum class ItemDeliveryStatus {
    DELIVERY_PROCESSING,
    UNKNOWN
}

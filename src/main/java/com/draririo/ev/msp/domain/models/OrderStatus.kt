// Written from its callers (RegistrationCard serializer, order mappers and view models; constants of OrderStatusModel plus UNKNOWN).
package com.draririo.ev.msp.domain.models

import kotlinx.serialization.Serializable

@Serializable
enum class OrderStatus {
    FAILED,
    PAYMENT,
    PLACING,
    DELIVERY,
    FINISHING,
    REFUNDING,
    COMPLETE,
    PROCESSING,
    REFUNDED,
    PAYMENT_PRE_AUTH_ACCEPTED,
    PAYMENT_PREAUTH_VALIDATED,
    UNKNOWN
}

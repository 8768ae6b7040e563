/*
 * Lists the states an order can pass through; kotlinx serialization encodes each one by its
 * constant name.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class OrderStatusModel {
    FAILED,
    PAYMENT,
    PLACING,
    DELIVERY,
    FINISHING,
    REFUNDING,
    COMPLETE,
    PROCESSING,
    REFUNDED;
}

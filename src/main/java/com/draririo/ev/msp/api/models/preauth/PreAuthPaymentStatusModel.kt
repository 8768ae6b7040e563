/*
 * Lists the payment states a pre-authorization response can report, and kotlinx serializes each
 * one by its constant name.
 */
package com.draririo.ev.msp.api.models.preauth

import kotlinx.serialization.Serializable

@Serializable
enum class PreAuthPaymentStatusModel {
    PAYMENT_INIT,
    PAYMENT_INIT_FAILED,
    PAYMENT_CARD_REG_CREATED,
    PAYMENT_CARD_REG_VALIDATED,
    PAYMENT_CARD_REG_FAILED,
    PAYMENT_PRE_AUTH_CREATED,
    PAYMENT_PRE_AUTH_FAILED,
    PAYMENT_PRE_AUTH_ACCEPTED,
    PAYMENT_PRE_AUTH_CANCELED,
    PAYMENT_CREATED,
    PAYMENT_CREATION_FAILED,
    PAYMENT_OFFLINE_CREATED,
    PAYMENT_ACCEPTED,
    PAYMENT_FAILED,
    PAYMENT_COMPLETE,
    PAYMENT_COMPLETION_FAILED,
    PAYMENT_REFUNDED,
    PAYMENT_REFUND_FAILED,
    POST_PAYMENT,
    FREE,
    /**
     * Constants are matched by exact name, so these PAYMENT_PREAUTH_* values and the earlier
     * PAYMENT_PRE_AUTH_* values are separate constants decoded from different strings.
     */
    PAYMENT_PREAUTH_REQUESTED,
    PAYMENT_PREAUTH_PENDING,
    PAYMENT_PREAUTH_VALIDATED,
    PAYMENT_PREAUTH_FAILED;
}

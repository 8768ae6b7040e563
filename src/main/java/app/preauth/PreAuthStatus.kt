// Written from its callers (app/flows/PreAuthStatusLoader emits it, preauth.EventSource maps the pre-authorisation answer
// PreAuthPaymentResponseModel {paymentStatus, status} to it).
package app.preauth

import com.draririo.ev.msp.domain.models.OrderStatus
import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus

/** The outcome of a pre-authorisation: the payment's status and the order's status, each null when absent. */
data class PreAuthStatus(
    val paymentStatus: PreAuthPaymentStatus? = null,
    val status: OrderStatus? = null,
)

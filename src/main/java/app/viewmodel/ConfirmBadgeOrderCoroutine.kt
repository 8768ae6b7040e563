// Written from its caller (PaymentResultHandler kind 1: the 3-D Secure page of a badge-paid reservation came back with the order id,
// its verification code and the pre-authorisation id): confirms the pre-authorisation (PUT purchases/{orderId}/pre-auth) and posts the outcome.
package app.viewmodel

import app.preauth.PreAuthStatus
import app.result.Success
import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus
import events.LoadingEvent
import events.ReservationConfirmed
import events.ReservationFailed
import kotlinx.coroutines.flow.first

/**
 * Holds the three identifiers that the 3-D Secure page gave back until run() sends them.
 */
class ConfirmBadgeOrderCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val orderId: String,
    private val verificationCode: String,
    private val preAuthId: String,
) {
    /**
     * Posts exactly two events, the loader's end and then the outcome, whatever the call returns.
     */
    suspend fun run() {
        // Only the first emitted value is read. A thrown error gives null, which ends as
        // ReservationFailed.
        val result = runCatching { viewModel.preAuthPayment.createPurchase(orderId, verificationCode, preAuthId).first() }.getOrNull()
        // A Loading first value, a Failure or a value that is not a PreAuthStatus all give null.
        val status = (result as? Success<*>)?.value as? PreAuthStatus
        // The loader is hidden before the outcome is posted, so the two events arrive in that
        // order.
        viewModel.stateEvent.value = LoadingEvent(false, null)
        // Only an accepted pre-authorisation confirms. Any other status, or null, fails the
        // reservation.
        viewModel.stateEvent.value =
            if (status?.paymentStatus == PreAuthPaymentStatus.PAYMENT_PRE_AUTH_ACCEPTED) ReservationConfirmed else ReservationFailed
    }
}

// Written from its caller (ClickListener kind 24, the confirm button of the badge-selection screen): places the reservation order
// for the product carrying the chosen contract's badge and posts the outcome on the view model's events: the account's saved
// payment mean pays it, at once or after its 3-D Secure page (OpenPaymentConfirmation); an order left unpaid is no reservation.
package viewmodels

import app.domain.PlacedOrder
import app.flows.OrderRepository
import app.flows.PlacedOrderFlow
import app.payment.PaymentCallback
import app.sync.ChargeTransactionRepository
import app.viewmodel.SubscriptionViewModel
import com.draririo.ev.msp.domain.models.TokenDetailSubscription
import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus
import com.draririo.ev.msp.domain.models.product.Product
import events.LoadingEvent
import events.OpenPaymentConfirmation
import events.ReservationConfirmed
import events.ReservationFailed
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single

/** The product ordered with the badge (token) of [subscription]. */
fun Product.copy(subscription: TokenDetailSubscription?): Product = Product(
    description, price, productKey, name, type, chargePointId, connectorId, priceDescriptions, isBadgeIncluded, subscriptionProfile,
    badgeIncluded, evseId, tokenId, msFormatedTime, subscription, preAuthorization, costDescriptionLink,
)

/**
 * Places one order for a single product and turns its outcome into one event on
 * viewModel.stateEvent. The loading indicator is switched off before the result is posted,
 * whatever the result is. A non-empty redirect URL takes priority over the payment status, so the
 * confirmation page is opened even when a status is also present.
 */
class BadgeOrderJob(private val viewModel: SubscriptionViewModel, private val product: Product) {
    suspend fun run() {
        // Both casts throw ClassCastException if the repository or its remote data source is of
        // another type.
        val remote = (viewModel.purchaseReservation.repository as ChargeTransactionRepository).remoteDataSource as OrderRepository
        val callback = PaymentCallback(null, listOf(product), emptyList(), null, null, null, null, null)
        // single() demands exactly one emitted order; an empty flow, a second order or any thrown
        // error becomes null here and so ends as ReservationFailed.
        val placed = runCatching { flow<PlacedOrder> { PlacedOrderFlow(this, remote, callback) }.single() }.getOrNull()
        viewModel.stateEvent.value = LoadingEvent(false, null)
        val redirect = placed?.executionDetails?.paymentRedirectUrl
        // For example, no redirect with PAYMENT_PRE_AUTH_ACCEPTED gives ReservationConfirmed, an
        // empty redirect counts as none, and any other status gives ReservationFailed.
        viewModel.stateEvent.value = when {
            placed == null -> ReservationFailed
            !redirect.isNullOrEmpty() -> OpenPaymentConfirmation(redirect)
            placed.executionDetails?.paymentStatus == PreAuthPaymentStatus.PAYMENT_PRE_AUTH_ACCEPTED -> ReservationConfirmed
            else -> ReservationFailed
        }
    }
}

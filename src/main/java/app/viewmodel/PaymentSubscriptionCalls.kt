// Written from their callers (PaymentPageMangopayFragment.bindSubscriptionData: SubmitOrderCoroutine(productService, viewModel,
// userId, terms, null); FetchPaymentMeanCoroutine: setPaymentMeanToDefault.setDefault(paymentId, returnUrl)).
package app.viewmodel

import app.account.UserPurchaseUseCase
import app.ui.event.DisplayLoadingFlag4
import app.ui.event.ErrorMessageIdCardState
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Making a payment mean the default is a customer-initiated purchase with it (as SetDefaultPaymentMeanSuspend does). */
suspend fun UserPurchaseUseCase.setDefault(paymentMeanId: String, returnUrl: String) = submitCitPurchase(paymentMeanId, returnUrl)

/**
 * A subscription paid with a new card on this page (the service order, O17, then its card registration) is not joined yet: the
 * order's service-order call (PurchaseFetchUseCase.fetchPurchases) and its card registration have no caller chain in the build
 * (ServiceProductSaveCollector / SubscribeOfferCoroutine are held in PaymentViewModel2). Says so with the technical message.
 */
class SubmitOrderCoroutine(
    @Suppress("UNUSED_PARAMETER") product: ServiceProduct,
    private val viewModel: PaymentViewModel2,
    @Suppress("UNUSED_PARAMETER") userId: String,
    @Suppress("UNUSED_PARAMETER") terms: List<*>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventLiveData.value = ErrorMessageIdCardState(R.string.technical_error_message)
        viewModel.eventLiveData.value = DisplayLoadingFlag4(false)
    }
}

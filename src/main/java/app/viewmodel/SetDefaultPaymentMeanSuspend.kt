// Written from its callers (ResultCollector6 mode 1 launches SetDefaultPaymentMeanSuspend(viewModel, cardId) in the view model's scope once
// the card is known to be valid; mode 2 of the same collector reads the outcome as Success(true) / Failure). Setting a payment mean as the
// default is a customer-initiated purchase with it (UserPurchaseUseCase.submitCitPurchase(paymentMeanId, "app://slms.example"), the call
// the first commit's AppLinkFetchCollector makes for the same view model).
package app.viewmodel

import app.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * Makes the card the default payment mean through a customer-initiated purchase with a fixed
 * return address, and collects the results into ResultCollector6 in mode 2. Any Success, whatever
 * it carries, is replaced by Success(true), so mode 2 sees only Success(true) or the untouched
 * Failure and Loading values.
 */
class SetDefaultPaymentMeanSuspend(
    private val viewModel: PaymentMeansViewModel2,
    private val cardId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setPaymentMeanToDefault.submitCitPurchase(cardId, "app://slms.example")
            .map { if (it is Success<*>) Success(true) else it }
            .collect(ResultCollector6(viewModel, 2))
    }
}

// Written from its callers (ObservedStateCollector: viewModel.fetchPaymentMeans.refreshUserCache() collected into
// viewModel.handleData(result); FragmentEventHandler kind 6 reads the events handleData posts).
package app.viewmodel

import app.account.PaymentMeanInteractor
import app.domain.PaymentMean
import app.main.ErrorMessageMapper
import app.result.Failure
import app.result.Result
import app.result.Success
import app.ui.event.DisplayLoadingFlag
import app.ui.event.MeanStateError
import app.ui.event.PaymentMeanSelectionItems
import com.draririo.ev.msp.domain.models.PaymentMeanType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The user's payment means with their validity (fetchPaymentMeanStatus); a missing list reads as empty. */
suspend fun PaymentMeanInteractor.refreshUserCache(): Flow<Result<List<PaymentMean>>> =
    fetchPaymentMeanStatus().map { result -> if (result is Success) Success(result.value.orEmpty()) else result as Result<List<PaymentMean>> }

/**
 * Keeps the saved means (the screen looks the default one up in paymentMeans), hides the loading state, then posts one row per
 * offered type (every known type, GB only for business accounts: PaymentMeanInteractor.filterPaymentMeans) or the error.
 */
fun PaymentMeansViewModel.handleData(result: Result<List<PaymentMean>>) {
    // Turns one payment-means result into screen events. A Success is stored in paymentMeans
    // before any event is posted, so an observer reacting to the items already finds the list.
    // Both branches post DisplayLoadingFlag(false) before their content event. Any other Result,
    // such as Loading, posts nothing, and refreshUserCache upstream guarantees that a Success
    // never carries a null list.
    when (result) {
        is Success -> {
            paymentMeans = result.value
            messages.value = DisplayLoadingFlag(false)
            // The offered rows come from every PaymentMeanType entry filtered by the interactor,
            // whatever the user has saved; the saved list is passed alongside for marking.
            messages.value = PaymentMeanSelectionItems(fetchPaymentMeans.filterPaymentMeans(PaymentMeanType.entries), result.value)
        }
        is Failure -> {
            messages.value = DisplayLoadingFlag(false)
            // ErrorMessageMapper turns the failure's error into a string resource id.
            messages.value = MeanStateError(ErrorMessageMapper.toMessageResId(result.error))
        }
        else -> Unit
    }
}

// Written from its callers (PaymentDeleteConfirm kind 0 launches it in the payment means view model's scope once the user confirms
// deleting a payment mean, after posting LoadingFlag(true); PaymentMeansEventHandler shows CardDeleted / CardNotDeletable).
// The delete is the view model's deletePaymentMean use case (UserStatusFetcher.fetchUserStatus -> AccountRepository.fetchAccountStatus).
package app.viewmodel

import app.result.Failure
import app.result.Success
import app.ui.event.CardDeleted
import app.ui.event.CardNotDeletable
import app.ui.event.LoadingFlag
import kotlinx.coroutines.CoroutineScope

class FetchDetailsCoroutine(
    private val viewModel: PaymentMeansViewModel2,
    private val paymentMeanId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every result of the delete call is collected. Each final result posts LoadingFlag(false)
        // before its outcome event, so the loader is hidden first. A result that is neither
        // Success nor Failure posts nothing.
        viewModel.deletePaymentMean.fetchUserStatus(paymentMeanId).collect { result ->
            when (result) {
                is Success<*> -> if (result.value != true) {
                    // The backend answered but did not delete it (BooleanCheckCall: no 204).
                    viewModel.paymentMeanEvents.setValue(LoadingFlag(false))
                    // A Success whose value is false, null or anything other than true is treated
                    // like a refusal.
                    viewModel.paymentMeanEvents.setValue(CardNotDeletable)
                } else {
                    viewModel.paymentMeanEvents.setValue(LoadingFlag(false))
                    // CardDeleted is posted before loadPaymentMeans is called, so the confirmation
                    // event comes ahead of anything the reload posts.
                    viewModel.paymentMeanEvents.setValue(CardDeleted)
                    // The list is read again so the deleted mean leaves the screen.
                    viewModel.loadPaymentMeans()
                }
                is Failure -> {
                    // The backend refuses the deletion (e.g. a card a subscription still uses).
                    viewModel.paymentMeanEvents.setValue(LoadingFlag(false))
                    // A failure posts the same two events as a non-true Success, so the screen
                    // cannot tell them apart.
                    viewModel.paymentMeanEvents.setValue(CardNotDeletable)
                }
                else -> Unit
            }
        }
    }
}

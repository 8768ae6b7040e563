/*
 * Saves a bank card payment mean once an authorisation carries a transaction id or a
 * pre-authorisation, streaming the save results into HistoryFilterContinuation. Otherwise it ends
 * the loading state and shows the technical error message.
 */
package app.viewmodel

import app.charging.uimodel.AuthorisationPayment
import app.ui.event.DisplayErrorMessageById
import app.ui.event.DisplayLoadingStateEvent
import app.account.PaymentMeanSaveLambda
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitRequest(private val viewModel: PaymentCardViewModel, private val request: AuthorisationPayment) {
    suspend fun run() {
        when {
            // Either field alone is enough, and the missing one is passed on as null.
            request.transactionId != null || request.preAuthorization != null -> {
                val usecase = viewModel.changeUserBankCard
                val transactionId = request.transactionId
                val preAuthorization = request.preAuthorization
                // The card id is read from the view model at call time, not when the request was
                // built.
                val cardId = viewModel.cardId
                usecase.let {
                        usecase -> withContext(Dispatchers.IO) {
                    PaymentMeanSaveLambda(usecase,transactionId,preAuthorization,cardId)
                }}.collect(HistoryFilterContinuation(viewModel, 0))
            }
            else -> run {
                 // Loading is cleared before the error is emitted, so collectors see the spinner
                 // stop first.
                 viewModel.state.emit(DisplayLoadingStateEvent(false))
                 viewModel.state.emit(
                    DisplayErrorMessageById(
                        R.string.technical_error_message
                    )
                )
            }
        }
    }
}

// Written from its callers (ProfileInvoicesFragment: viewModel.state, viewModel.loadInvoices(); the handler reads the events).
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.fetchInvoices
import app.main.ErrorMessageMapper
import app.main.SingleLiveEvent
import app.result.Failure
import app.result.Success
import app.ui.event.DocumentError
import app.ui.event.DocumentLoading
import app.ui.event.InvoicesLoadedEvent
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.launch

/** The screen's one-shot events: the fragment's `state` is the view model's `events`. */
@Suppress("UNCHECKED_CAST")
val DocumentsViewModel.state: SingleLiveEvent<Any?>
    get() = events as SingleLiveEvent<Any?>

/** Shows the loader and lists the signed-in user's invoices; without a session it shows the technical error. */
fun DocumentsViewModel.loadInvoices() {
    // The loader is posted before the session check, so the no-session path must turn it off
    // itself; it does so after the error, so the handler gets the error before the loader goes
    // away.
    state.value = DocumentLoading(true)
    val accountId = userCache.user?.id
    if (accountId == null) {
        state.value = DocumentError(R.string.technical_error_message)
        state.value = DocumentLoading(false)
        return
    }
    viewModelScope.launch {
        // Every result the flow emits is handled as it arrives. A Success carries the invoice
        // list, and a Failure carries an error that is mapped to a string resource. Any other
        // result posts nothing at this step.
        documentsUseCase.documentsRepository.fetchInvoices(accountId).collect { result ->
            if (result is Success<*>) {
                @Suppress("UNCHECKED_CAST")
                state.value = InvoicesLoadedEvent(result.value as List<app.documents.InvoiceItem>)
            } else if (result is Failure) {
                state.value = DocumentError(ErrorMessageMapper.toMessageResId(result.error))
            }
            // Any result that is not Loading hides the loader, and this happens after its list or
            // error event, so the outcome is posted first. Loading results skip this line, so the
            // loader stays up until a final result arrives.
            if (result !is app.result.Loading) state.value = DocumentLoading(false)
        }
    }
}

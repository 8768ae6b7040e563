// Written from their callers (ProfileLegalDocumentsFragment: viewModel.state, viewModel.getLegalDocuments();
// app/binding/ProfileLegalDocumentsHandler: AcceptTermsJob(viewModel, id, version, type, null)): the legal documents
// are the terms the signed-in user accepted (AccountApi.getUser's termsAcceptance), collected by StateCollector kind 23.
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.main.SingleLiveEvent
import app.result.Success
import app.ui.event.DisplayLoadingOverlay5
import app.ui.state.StateCollector
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.terms.TermsType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The screen's one-shot events. */
@Suppress("UNCHECKED_CAST")
val AccountViewModel.state: SingleLiveEvent<Any?>
    get() = messages as SingleLiveEvent<Any?>

/** Shows the loader and lists the accepted terms of the signed-in user; a failure (no session) shows its message. */
fun AccountViewModel.getLegalDocuments() {
    // Only the overlay is posted here. Nothing in this function hides it, so the mapped results
    // that follow are the only later events.
    state.value = DisplayLoadingOverlay5(true)
    // The load runs in viewModelScope, so callers such as AcceptTermsJob return as soon as it is
    // started and the list arrives later.
    viewModelScope.launch {
        // Each session result is mapped before collection. A Success becomes the user's
        // termsAcceptance, with null treated as an empty list, filtered to the accepted entries.
        // For example, three terms with one not accepted give a list of two. Failures and other
        // results pass through unchanged.
        accountUseCase.loadSession()
            .map { result -> if (result is Success<*>) Success((result.value as User).termsAcceptance.orEmpty().filter { it.accepted }) else result }
            .collect(StateCollector(23, this@getLegalDocuments))
    }
}

/** Accepts the terms [id] in [version], then lists the documents again. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AcceptTermsJob(viewModel: AccountViewModel, id: String, version: String, type: TermsType?, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    (viewModel.termsUseCase.acceptTerms(id, version) as? kotlinx.coroutines.flow.Flow<*>)?.collect {}
    viewModel.getLegalDocuments()
}

// Written from its callers (AccountPendingAccessFragment.onTermsAccepted, onUriReceived; AccountPendingAccessActionHandler 1 ->
// SignOutViewModel.acceptTerms(); FetchCardCoroutine and SignUpFragment.onUriReceived): the pending-access screen's two calls and
// the term-document fetch both terms screens share, which exist nowhere in the first commit.
package app.viewmodel

import app.account.acceptTerms
import app.flows.TermsLoad
import app.main.ErrorMessageMapper
import app.result.Failure
import app.ui.event.CreateFile
import app.ui.event.ErrorState
import app.ui.event.Initialize
import app.ui.event.LoadingState
import app.ui.event.RequiredTermUnticked
import app.ui.state.StateCollector
import com.draririo.ev.msp.domain.models.account.UserContact
import com.draririo.ev.msp.slms.R
import app.account.TermsInteractor
import app.ui.event.Base64Document
import app.ui.event.DisplayLoading2
import app.ui.event.ShowMessageRes
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.Locale
import kotlin.coroutines.Continuation

/** A term's document (T4 terms/{reference}/{version}, a base64 PDF): posted as CreateFile, so the screen asks where to save it
 *  (onUriReceived then writes and opens it); a failed or empty fetch posts the technical error. */
class AcceptTermsCoroutine(
    private val viewModel: SignOutViewModel,
    private val terms: String,
    private val version: String,
    private val documentName: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Serves the terms screens. termsDocument builds a flow that loads one term's PDF as base64 in
     * the device language and turns any failure into a null emission. AcceptTermsCoroutine and
     * TermsDocumentCollector take that value and post either the document or the technical error
     * to a screen's LiveData. acceptPendingTerms checks the ticked terms and the phone number,
     * accepts each ticked term in turn, and then saves the phone number or posts Initialize. Every
     * post goes through LiveData.value, so this code must run on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // first() takes only the first emission; because catch turns a fetch error into null, the
        // error reaches the check below instead of escaping.
        val base64 = termsDocument(viewModel.termsUseCase, terms, version).first()
        if (base64.isNullOrEmpty()) {
            viewModel.termsLiveData.value = ErrorState(R.string.technical_error_message)
            viewModel.termsLiveData.value = LoadingState(false)
        } else {
            // Posted last: onUriReceived reads it back as the current value.
            viewModel.termsLiveData.value = CreateFile(base64, documentName)
        }
    }
}

/** "Accept": every required term must be ticked and, on a first login, a phone number given; the ticked terms are accepted
 *  (PUT terms/accept), then the phone number is saved on the account (StateCollector kind 3 posts Initialize) or, with no number
 *  to save, Initialize is posted at once. The first failure posts its message. */
suspend fun acceptPendingTerms(viewModel: SignOutViewModel) {
    val events = viewModel.termsLiveData
    // The comparison with true makes a missing selectedTerms count as not a first login.
    val firstLogin = viewModel.selectedTerms?.isFirstLogin == true
    val phoneNumber = viewModel.termsState.second as String?
    if (viewModel.termsHandler.termsNeeded.isNotEmpty()) {
        // each unticked required term's row is drawn in error
        for (position in viewModel.termsHandler.termsNeeded) events.value = RequiredTermUnticked(position as Int)
        // This is posted after every row marker, so all unticked rows are marked before the
        // message shows.
        events.value = ErrorState(R.string.pending_access_terms_required)
        return
    }
    if (firstLogin && phoneNumber.isNullOrBlank()) {
        events.value = ErrorState(R.string.pending_access_phone_required)
        return
    }
    // The loader is shown only after both checks pass, so the early returns above leave no loader
    // to clear.
    events.value = LoadingState(true)
    // orEmpty makes null acceptances a no-op; only ticked terms are sent, one request at a time
    // and in list order.
    for (term in viewModel.termsHandler.termsAcceptances.orEmpty().filter { it.accepted }) {
        // A term with no scope or no version is skipped, rather than failing the whole acceptance.
        val scope = term.scope?.firstOrNull()?.name ?: continue
        val result = viewModel.termsUseCase.termsRepository.acceptTerms(scope, term.version ?: continue).first()
        // The first Failure stops the loop; later terms are not sent, and earlier requests are not
        // undone here.
        if (result is Failure) {
            events.value = ErrorState(ErrorMessageMapper.toMessageResId(result.error))
            events.value = LoadingState(false)
            return
        }
    }
    if (firstLogin) {
        // The prefix and the number are joined with no separator; for example, "+33" and
        // "612345678" become "+33612345678".
        val contact = UserContact(null, "${viewModel.termsState.first}$phoneNumber")
        viewModel.updateUser.updateUser(null, contact, null, null, null, null, null).collect(StateCollector(3, viewModel))
    } else {
        // LoadingState(false) goes last, so it is the value a newly attached observer receives.
        events.value = Initialize.INSTANCE
        events.value = LoadingState(false)
    }
}

/** The base64 PDF of version [version] of the term [reference] (T4), in the device's language; null when the fetch fails. */
fun termsDocument(interactor: TermsInteractor, reference: String, version: String): Flow<String?> {
    // The remote source is taken once, when the flow is built; each collection then runs TermsLoad
    // with the language current at that moment.
    val remote = interactor.termsRepository.termsRemoteDataSource
    return flow<String?> { TermsLoad(this, remote, reference, Locale.getDefault().language, version) }.catch { emit(null) }
}

/** The sign-up screen's collector of the term document: the document is left as the screen's state (Base64Document, with
 *  [documentName] as the file name offered), or the technical error is shown. */
class TermsDocumentCollector(private val state: MutableLiveData<Any?>, private val documentName: String?) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value.isNullOrEmpty()) {
            state.value = ShowMessageRes(R.string.technical_error_message)
            state.value = DisplayLoading2(false)
        } else {
            state.value = Base64Document(value, documentName)
        }
    }
}

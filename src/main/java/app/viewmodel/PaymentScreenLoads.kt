// Written from their callers (PaymentBaseFragment: PaymentScreenLoader(viewModel, null) launched when the page opens, and
// TermsDocumentFetcher(viewModel, termsId, version, documentName, null) when a term's document is asked for).
package app.viewmodel

import app.domain.PaymentMean
import app.error.UnknownError
import app.result.Failure
import app.result.Success
import app.viewmodel.flow.StateFlowCollector
import com.draririo.ev.msp.domain.models.PSPProvidersType
import app.ui.event.DisplayErrorMessage4
import app.ui.event.LoadingStateEvent
import app.ui.event.UpdateTerms
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.domain.models.terms.TermsScope
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Loads what the payment page shows: the signed-in user and the account's default card (shown and used as the registered card;
 * without one, the user's names decide whether saving the card is offered: PaymentViewModel3.applyUserState) and the terms to accept for this payment (pay-as-you-go terms on the purchase page, the
 * offer's terms otherwise), which go to the terms handler and the page's list.
 */
class PaymentScreenLoader(
    private val viewModel: PaymentViewModel3,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Two coroutine bodies for the payment page, both posting on stateLiveData.
     * PaymentScreenLoader turns loading on and reads the session. For a signed-in user it emits
     * the default mean, or a Failure, through StateFlowCollector kind 22. It then fetches the
     * terms and either posts the technical error and ends loading, or gives the terms to
     * termsHandler before posting UpdateTerms. TermsDocumentFetcher always posts the technical
     * error and ends loading, whatever it is given.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        vm.stateLiveData.value = LoadingStateEvent(true)
        // runCatching around first() turns a thrown error or an empty flow into null, which skips
        // the user step without failing the page.
        val user = runCatching { vm.accountUseCase.loadSession().first() }.getOrNull()
        if (user is Success<*> && user.value is User) {
            // This is set before the terms step below, which passes `currentUser == null` to the
            // terms fetch.
            vm.currentUser = user.value as User
            // The account's default payment mean of the page's provider (MangoPay: the Fiserv page pays on its hosted form only):
            // StateFlowCollector kind 22 shows it as the registered card, or, with none, what the user may save (applyUserState).
            val means = if (vm.pspProvider != PSPProvidersType.MANGOPAY) null
                else runCatching { vm.fetchPaymentMeans.fetchPaymentMeans(vm.currentUser.id).first() }.getOrNull()
            // Takes the first mean flagged defaultMean for the page's provider. A non-MANGOPAY
            // provider (means is null), a failed fetch or no match all yield null, and so
            // Failure(null, UnknownError).
            val default = ((means as? Success<*>)?.value as? List<*>)?.filterIsInstance<PaymentMean>()
                ?.firstOrNull { it.defaultMean && it.pspProvidersType == vm.pspProvider }
            StateFlowCollector(vm, 22, vm.currentUser).emit(if (default != null) Success(default) else Failure(null, UnknownError))
        }
        @Suppress("UNCHECKED_CAST")
        val terms = runCatching {
            if (vm.previousPage == PreviousPage.PURCHASE_PAGE) {
                // A null vendorId is sent as an empty string.
                vm.termsUseCase.fetchTermsAcceptance(vm.vendorId ?: "", vm.currentUser == null).first() as List<TermsAcceptance>
            } else {
                vm.termsUseCase.termsRepository.fetchTerms(TermsScope.SERVICE, null).first()
            }
        }.getOrNull()
        // Null covers a thrown fetch, an empty flow or a failed cast. The error is shown and
        // loading is ended here, because UpdateTerms, which would otherwise end it, is never
        // posted.
        if (terms == null) {
            vm.stateLiveData.value = DisplayErrorMessage4(R.string.technical_error_message)
            vm.stateLiveData.value = LoadingStateEvent(false)
            return
        }
        // The handler receives the terms before the page's list is updated from the same list.
        vm.termsHandler.setTermsAcceptances(terms)
        // UpdateTerms also ends the loading (PaymentUiEventHandler).
        vm.stateLiveData.value = UpdateTerms(terms)
    }
}

/**
 * A term's document: there is no document call in the code's APIs beyond the term's link (PaymentBaseFragment opens a link
 * itself), so a term without one is reported as unavailable and the loading ends.
 */
class TermsDocumentFetcher(
    private val viewModel: PaymentViewModel3,
    @Suppress("UNUSED_PARAMETER") termsId: String,
    @Suppress("UNUSED_PARAMETER") version: String,
    @Suppress("UNUSED_PARAMETER") documentName: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stateLiveData.value = DisplayErrorMessage4(R.string.technical_error_message)
        viewModel.stateLiveData.value = LoadingStateEvent(false)
    }
}

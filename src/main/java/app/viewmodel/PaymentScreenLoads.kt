// Written from their callers (PaymentBaseFragment: PaymentScreenLoader(viewModel, null) launched when the page opens, and
// TermsDocumentFetcher(viewModel, termsId, version, documentName, null) when a term's document is asked for).
package app.viewmodel

import app.result.Success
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
 * Loads what the payment page shows: the signed-in user (whose names decide whether saving the card is offered:
 * PaymentViewModel3.applyUserState) and the terms to accept for this payment (pay-as-you-go terms on the purchase page, the
 * offer's terms otherwise), which go to the terms handler and the page's list.
 */
class PaymentScreenLoader(
    private val viewModel: PaymentViewModel3,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        vm.stateLiveData.value = LoadingStateEvent(true)
        val user = runCatching { vm.accountUseCase.loadSession().first() }.getOrNull()
        if (user is Success<*> && user.value is User) {
            vm.currentUser = user.value as User
            PaymentViewModel3.applyUserState(vm, vm.currentUser)
        }
        @Suppress("UNCHECKED_CAST")
        val terms = runCatching {
            if (vm.previousPage == PreviousPage.PURCHASE_PAGE) {
                vm.termsUseCase.fetchTermsAcceptance(vm.vendorId ?: "", vm.currentUser == null).first() as List<TermsAcceptance>
            } else {
                vm.termsUseCase.termsRepository.fetchTerms(TermsScope.SERVICE, null).first()
            }
        }.getOrNull()
        if (terms == null) {
            vm.stateLiveData.value = DisplayErrorMessage4(R.string.technical_error_message)
            vm.stateLiveData.value = LoadingStateEvent(false)
            return
        }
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

/*
 * Reacts to the answer of a confirmation dialog about one payment mean. Only a ClickEventPrimary
 * result does anything: it puts the view model into a loading state, then starts a coroutine in
 * the view model's scope, and kind selects which coroutine. PaymentMeansEventHandler builds this
 * with kind 0 for the delete dialog and kind 1 for the set-to-default dialog.
 */
package app.binding

import androidx.lifecycle.viewModelScope
import app.ui.event.ClickEventPrimary
import app.ui.event.LoadingFlag
import app.ui.event.SealedUiEvent
import app.viewmodel.SetDefaultPaymentMeanSuspend as AppLinkFetchCollector
import app.viewmodel.FetchDetailsCoroutine
import com.draririo.ev.msp.fragments.profile.ProfileAccountPaymentMeansFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class PaymentDeleteConfirm(
    private val fragment: ProfileAccountPaymentMeansFragment,
    private val paymentMeanId: String,
    private val kind: Int
): Lambda<Unit>(1), (Any?) -> Unit {
    fun onResult(result: SealedUiEvent) {
        when (kind) {
            0 -> {
                if (result is ClickEventPrimary) {
                    val vm = fragment.createViewModel()
                    // Loading is flagged before the launch so the spinner is already showing while
                    // FetchDetailsCoroutine runs.
                    vm.paymentMeanEvents.setValue(LoadingFlag(true))
                    vm.viewModelScope.launch(block = FetchDetailsCoroutine(vm, paymentMeanId))
                }
            }
            else -> {
                if (result is ClickEventPrimary) {
                    val vm = fragment.createViewModel()
                    vm.paymentMeanEvents.setValue(LoadingFlag(true))
                    vm.viewModelScope.launch(block = AppLinkFetchCollector(vm, paymentMeanId))
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        // The cast throws for null or for any value that is not a SealedUiEvent.
        onResult(p1 as SealedUiEvent)
    }
}

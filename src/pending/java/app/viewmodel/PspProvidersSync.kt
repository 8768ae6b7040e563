/*
 * Validates the view model's PSP provider for the given user, hands each result to
 * StateFlowCollector, then disables submit.
 */
package app.viewmodel

import app.ui.event.SubmitEnabled
import app.viewmodel.flow.StateFlowCollector
import com.draririo.ev.msp.domain.models.account.User

/**
 * PaymentViewModel3; PSP sağlayıcı senkronizasyonu.
 */
suspend fun PaymentViewModel3.pspProvidersSync(user: User) {
    fetchPaymentMeans.validatePspProvider(user.id, pspProvider).collect(
        StateFlowCollector(this, 22, user)
    )
    // Runs only after the flow completes; if collection throws, this line is never reached.
    stateLiveData.postValue(SubmitEnabled(false))
}

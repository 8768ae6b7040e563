/*
 * Switches the payment-means screen into its loading state, then reads the platform configuration
 * through the view model's reference repository and collects it into StateCollector case 24.
 */
package app.viewmodel

import app.account.platformConfig
import app.sync.ReferenceReservationRepository
import app.ui.event.PaymentMeansLoadingState
import app.ui.state.StateCollector

class InitPaymentCoroutine(
    private val viewModel: PaymentMeansViewModel3
) {
    suspend fun run() {
        // Loading is posted before the fetch so the screen shows progress while the configuration
        // request is pending.
        viewModel.state.value = PaymentMeansLoadingState(true)
        // Both casts must succeed, so the repository has to be a ReferenceReservationRepository
        // and a PaymentMeansRepository, or a ClassCastException is thrown.
        val repository = viewModel.fetchPaymentMeans.referenceRepository as ReferenceReservationRepository
        // The accepted payment-mean types are in the platform configuration (references/common/config), which StateCollector 24 reads.
        val flow = (repository as app.repository.PaymentMeansRepository).platformConfig()
        flow.collect(StateCollector(24, viewModel))
    }
}

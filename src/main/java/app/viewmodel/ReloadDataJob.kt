// Written from its callers (PaymentMeansViewModel2.loadPaymentMeans launches ReloadDataJob(viewModel) in the view model scope; ResultCollector6 case 0 posts the loaded payment means or the error on paymentMeanEvents).
package app.viewmodel

/**
 * Collects the payment means with their status into ResultCollector6 in mode 0, which posts each
 * result; execute suspends until the status flow completes.
 */
class ReloadDataJob(private val viewModel: PaymentMeansViewModel2) {
    suspend fun execute() {
        viewModel.fetchPaymentMeansUseCase.fetchPaymentMeanStatus().collect(ResultCollector6(viewModel, 0))
    }
}

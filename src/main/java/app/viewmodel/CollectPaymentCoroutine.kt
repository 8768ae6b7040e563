/*
 * Collects the view model's state flow into a ChargeMonitoringCollector and suspends until that
 * flow completes.
 */
package app.viewmodel

import kotlinx.coroutines.flow.Flow

class CollectPaymentCoroutine(private val viewModel: PurchasesViewModel2) {

    suspend fun run() {
        val flow: Flow<*> = viewModel.stateFlow
        flow.collect(ChargeMonitoringCollector(viewModel, 1))
    }
}

/*
 * Loads payment means for the key through RecoveringInvoker.runWithRecovery, maps each model to a
 * PaymentMean and emits the resulting list once.
 */
package app.flows

import app.domain.PaymentMean
import com.draririo.ev.msp.api.models.PaymentMeanModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

class PaymentMeansFlow(
    private val repository: AccountRepository,
    private val key: String
) {
    suspend operator fun invoke(collector: FlowCollector<List<PaymentMean>>) {
        val models = RecoveringInvoker.runWithRecovery {
            repository.api.getPaymentMeans(key)
        } as Iterable<PaymentMeanModel>
        // Payment means that fail to map are left out
        collector.emit(
            models.mapNotNull {
                // Four models with one mapper failure emit a list of three.
                kotlin.runCatching { repository.paymentMeanModelMapper.mapPaymentMean(it) }.getOrNull()
            }
        )
    }
}

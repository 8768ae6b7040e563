/*
 * Starts a purchase for the callback and maps each result in order through LocationFlowMapper.
 */
package app.account

import app.domain.BankCard
import app.payment.PaymentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion

class ServiceViewModel(val owner: PaymentMeanUseCase, val locations: PaymentCallback, val bankCard: BankCard, val string: String) :
    suspend (CoroutineScope) -> Flow<Any?> {

    override suspend fun invoke(scope: CoroutineScope): Flow<Any?> {
        val ff = owner.purchaseRepository.startPurchase(locations)
        val fff = ff
                .flatMapConcat(LocationFlowMapper(owner, bankCard, string))
        // The completion action runs whether the flow ends normally, fails or is cancelled.
        return fff.onCompletion(FlowActions(8))
    }
}

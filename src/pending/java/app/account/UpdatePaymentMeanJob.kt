/*
 * Sends a registration info that carries a card error to CardRegistrationSync for an order,
 * running on the IO dispatcher. Each result then goes through RegistrationCardMapper.
 */
package app.account

import app.domain.PlacedOrder
import app.emsp.model.BankCardRegistrationError
import app.emsp.model.BankCardRegistrationInfo
import app.result.Result
import app.sync.CardRegistrationSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.withContext

internal class UpdatePaymentMeanJob(
    private val order: PlacedOrder,
    private val info: BankCardRegistrationInfo,
    private val error: BankCardRegistrationError,
    private val useCase: PaymentMeanUseCase,
    private val shouldRegisterCard: String
) {

    suspend fun run(): Flow<Result<Any>> {
        // The error is written into a copy of info, so the sync sees it alongside the card data.
        val newInfo = info.copy(error = error)
        // The sync receives the order and shouldRegisterCard as well as the updated info.
        val params = CardRegistrationSync(useCase.purchaseRepository, newInfo, order, shouldRegisterCard)
        return withContext(Dispatchers.IO, params).flatMapConcat(
            RegistrationCardMapper(useCase, order)
        )
    }

}

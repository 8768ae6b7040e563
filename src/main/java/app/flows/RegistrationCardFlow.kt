/*
 * Registers a bank card through RegistrationCardFetch inside RecoveringInvoker.runWithRecovery.
 * The repository's mapper converts the api response into a RegistrationCard, which is emitted to
 * the collector. The same OrderRepository supplies both the api and the mapper.
 */
package app.flows

import app.domain.PlacedOrder
import app.emsp.model.BankCardRegistrationInfo
import com.draririo.ev.msp.domain.models.RegistrationCard
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun FlowCollector<RegistrationCard>.RegistrationCardFlow(
    bankCardRepository: OrderRepository,
    registrationInfo: PlacedOrder,
    userId: String,
    cardRequest: BankCardRegistrationInfo
) = emit(
    RecoveringInvoker.runWithRecovery {
        RegistrationCardFetch(
            bankCardRepository,
            registrationInfo,
            userId,
            cardRequest
        )
    }.run {
        bankCardRepository.registrationCardModelMapper.toRegistrationCard(this)
    })

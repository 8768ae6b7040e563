/*
 * Cold flow that runs bankCardRegistrationCall through RecoveringInvoker.runWithRecovery and emits
 * the result mapped to the domain CardInformation.
 */
package app.flows

import com.draririo.ev.msp.api.models.bankcard.CardInformationModel
import app.emsp.model.CardInformation
import app.emsp.model.BankCardRegistration as CardRequest
import unnamed.RecoveringInvoker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CardInformationFlow(
    private val repository: AccountRepository,
    private val cardRequest: CardRequest
) {
    fun asFlow(): Flow<CardInformation> = flow {
        val raw = RecoveringInvoker.runWithRecovery { bankCardRegistrationCall(repository, cardRequest) }
        // If the call returns any other type, the cast throws ClassCastException and the flow
        // fails instead of emitting.
        emit(repository.cardInformationModelMapper.toDomainModel(raw as CardInformationModel))
    }
}

/*
 * Builds a cold flow that passes an AccountActivation, made from this repository and the three
 * arguments, to RecoveringInvoker and emits the mapped CardInformation.
 */
package app.flows

import app.emsp.model.ActivationData
import app.emsp.model.CardInformation
import com.draririo.ev.msp.api.models.bankcard.CardInformationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun OrderRepository.cardInformationFlow4(
    cardId: String,
    identificationType: String,
    deliveryDate: ActivationData
): Flow<CardInformation> = flow {
    // Each collection builds a fresh AccountActivation and repeats the call.
    val model = RecoveringInvoker.runWithRecovery(
        AccountActivation(this@cardInformationFlow4, cardId, identificationType, deliveryDate)) as CardInformationModel
    emit(
            model.let {
                cardInformationModelMapper.map(it)
            }
    )
}

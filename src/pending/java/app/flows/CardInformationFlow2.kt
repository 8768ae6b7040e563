/*
 * Fetches card information for the given card details, maps it to CardInformation and emits it.
 */
package app.flows

import app.emsp.model.CardInformation
import com.draririo.ev.msp.api.models.bankcard.CardInformationModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun CardInformationFlow2(
    collector: FlowCollector<CardInformation>,
    repositories: AccountRepository,
    access: String,
    expiryDate: String,
    cardNumber: String,
    cardholderName: String,
) {
    // A task object is passed instead of a lambda; a result of another type makes the cast throw.
    val model = RecoveringInvoker.runWithRecovery(
        CardInfoFetchTask(repositories, access, expiryDate, cardNumber, cardholderName)
    ) as CardInformationModel

    val cardInfo = repositories.cardInformationModelMapper.map(model)
    collector.emit(cardInfo)
}

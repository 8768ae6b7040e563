/*
 * Fetches card information for a card id and emits it into the collector, after the repository's
 * mapper turns the fetched value into the domain model.
 */
package app.flows

import app.emsp.model.CardInformation
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun FlowCollector<CardInformation>.CardInformationFlow3(cardRepository: AccountRepository, cardId: String) =
    emit(RecoveringInvoker.runWithRecovery {
        CardInformationFetch(cardRepository, cardId) }
        .run {
            // run makes the value returned from runWithRecovery `this`, so the mapper receives it
            // directly.
            cardRepository.cardInformationModelMapper.toDomainModel(
                 this
            )
        })

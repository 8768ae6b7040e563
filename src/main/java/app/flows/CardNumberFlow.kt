/*
 * Requests a password reset for a card and user token, and emits the Boolean that
 * RecoveringInvoker.isSuccessful yields for that call.
 */
package app.flows

import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun FlowCollector<Boolean>.CardNumberFlow(cardId: String, userToken: String, cardRepository: AccountRepository) =
    emit(RecoveringInvoker.isSuccessful { cardRepository.api.requestPasswordReset(cardId, userToken) })

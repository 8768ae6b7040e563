/*
 * Registers a bank card against a placed order for a user. It sends the order id and verification
 * code together with the card info converted to its api model.
 */
package app.flows

import app.domain.PlacedOrder
import app.emsp.model.BankCardRegistrationInfo

suspend fun RegistrationCardFetch(
    bankCardRepository: OrderRepository,
    placedOrder: PlacedOrder,
    userId: String,
    cardRequest: BankCardRegistrationInfo
)=  bankCardRepository.api.registerBankCard(
    placedOrder.order.id,
    userId,
    placedOrder.order.verificationCode,
    bankCardRepository.bankCardRegistrationInfoModelMapper.toApiModel(cardRequest)
)

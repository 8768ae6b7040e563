package app.flows

import app.domain.PlacedOrder
import app.emsp.model.BankCardRegistrationInfo

/**
 * Order id and verification code both come from the placed order; the card request is mapped to
 * the API model first.
 */
suspend fun RegistrationCardFetch(
    bankCardRepository: BankCardRepository,
    placedOrder: PlacedOrder,
    userId: String,
    cardRequest: BankCardRegistrationInfo
)=  bankCardRepository.api.registerBankCard(
    orderId = placedOrder.order.id,
    userId =  userId,
    verificationCode =  placedOrder.order.verificationCode,
    cardRequest = bankCardRepository.bankCardRegistrationInfoModelMapper.toModel(cardRequest)
)

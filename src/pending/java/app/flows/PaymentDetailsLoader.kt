package app.flows

import app.domain.BankCard
import app.emsp.model.BankCardRegistrationInfo

/**
 * Argument order must match submitCardData: user, registration id, code, number, expiry, alias; no
 * recovery wrapper.
 */
suspend fun submitPaymentDetails(
  repository: BankCardTokenRepository,
  bankCardRegistrationInfo: BankCardRegistrationInfo,
  paymentDetails: BankCard,
) = repository.api.submitCardData(
  bankCardRegistrationInfo.userId,
  bankCardRegistrationInfo.id,
  paymentDetails.secretCode,
  paymentDetails.cardNumber,
  paymentDetails.expirationDate,
  bankCardRegistrationInfo.alias,
)

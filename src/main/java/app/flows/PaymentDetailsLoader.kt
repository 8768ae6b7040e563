package app.flows

import app.domain.BankCard
import app.emsp.model.BankCardRegistrationInfo

/**
 * Argument order must match submitCardData: registration URL, access key, code, number, expiry,
 * preregistration data; no recovery wrapper.
 */
suspend fun submitPaymentDetails(
  repository: BankCardTokenRepository,
  bankCardRegistrationInfo: BankCardRegistrationInfo,
  paymentDetails: BankCard,
) = repository.api.submitCardData(
  bankCardRegistrationInfo.cardRegistrationUrl,
  bankCardRegistrationInfo.accessKey,
  paymentDetails.secretCode,
  paymentDetails.cardNumber,
  paymentDetails.expirationDate,
  bankCardRegistrationInfo.preregistrationData,
)

/*
 * Suspends to fetch one payment mean, by payment id and user id, through the repository api.
 */
package app.flows

suspend fun PaymentMeanFetch(
    paymentId: String, userId: String, cardRepository: AccountRepository
)= cardRepository.api.getPaymentMean(
    paymentId =  paymentId,
    userId = userId
)

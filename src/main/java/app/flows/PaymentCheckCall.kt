/*
 * Suspending call that asks the account API for the payment check of one customer's card token.
 */
package app.flows

class PaymentCheckCall(
    private val customerId: String,
    private val cardToken: String,
    private val repository: AccountRepository
) {
    suspend operator fun invoke() = repository.api.getPaymentCheck(customerId, cardToken)
}

/*
 * Builds the terms-document flow for the given user and card token from the view model's terms use
 * case. It then collects that flow into a TermsDocumentCollector, which receives the sign-up state
 * and the optional payment method.
 */
package app.viewmodel

class FetchCardCoroutine(
    private val repository: SignUpViewModel,
    private val userId: String,
    private val cardToken: String,
    private val paymentMethod: String?
) {
    suspend fun run() {
        val flow = termsDocument(repository.termsUseCase, userId, cardToken)
        flow.collect(TermsDocumentCollector(repository.signUpState, paymentMethod))
    }
}

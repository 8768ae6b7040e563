package app.viewmodel

class PairSubmitter(
    private val owner: ServiceViewModel,
    private val firstValue: String,
    private val secondValue: String,
    private val thirdValue: String
) {
    suspend fun execute() {
        // The third value only tags the result collector; it is not sent with the terms.
        owner.termsUseCase.acceptTerms(firstValue, secondValue).collect(ValueResultCollector(owner, thirdValue, 1))
    }
}

/*
 * Coroutine body that ignores its scope, accepts terms with the first two values, and forwards the
 * results to a ValueResultCollector in mode 1 with the optional thirdValue.
 */
package app.viewmodel

class PairSubmitter(
    private val owner: ServiceViewModel,
    private val firstValue: String,
    private val secondValue: String,
    private val thirdValue: String?, continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute() {
        owner.termsUseCase.acceptTerms(firstValue, secondValue).collect(ValueResultCollector(owner, thirdValue, 1))
    }
}

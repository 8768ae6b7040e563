package app.viewmodel

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance

/**
 * Saves the given terms acceptances as mandates and collects the result with ErrorCollector.
 * Through invoke it runs as a scope block, and the scope is ignored.
 */
class ServiceListLoader(
    private val repository: CheckoutViewModel,
    private val items: List<TermsAcceptance>, continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        val flow = repository.saveMandates(items)
        flow.collect(ErrorCollector(repository, 0))
    }
}

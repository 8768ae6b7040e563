/*
 * Builds a cold flow that fetches terms acceptances for a scope, an optional user and a language,
 * and emits them once as a domain list.
 */
package app.flows

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.domain.models.terms.TermsScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

internal fun TermsRepository.termsAcceptanceFlow(
    userId: String?,
    scope: TermsScope,
    language: String
): Flow<List<TermsAcceptance>> = flow {
    // Models whose mapping throws are dropped, so three fetched models with one bad one emit two
    // items.
    emit(
        RecoveringInvoker.runWithRecovery(
            TermsFetchRequest(scope, userId, language, this@termsAcceptanceFlow)
        ).mapNotNull { runCatching { termsAcceptanceModelMapper.toDomain(it) }.getOrNull() }
    )
}

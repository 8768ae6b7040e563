package app.flows

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.domain.models.terms.TermsScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker
import app.model.mapper.ResponseParser

internal fun TermsRepository.termsAcceptanceFlow(
    userId: String?,
    scope: TermsScope,
    language: String
): Flow<List<TermsAcceptance>> = flow {
    emit(
        RecoveringInvoker.runWithRecovery {
            api.fetchPendingTerms(language, userId, ResponseParser.toModel(scope))
        }.mapNotNull { runCatching { termsAcceptanceModelMapper.toDomain(it) }.getOrNull() }
    )
}

/*
 * Fetches the terms acceptances for lookupKey and scope through RecoveringInvoker.runWithRecovery,
 * maps each one to the domain type, and emits the results as a single list.
 */
package app.flows

import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.domain.models.terms.TermsScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker
import app.model.mapper.ResponseParser

class TermsAcceptanceFlow2(
    private val scope: TermsScope,
    private val repository: TermsRepository,
    private val lookupKey: String
) {
    fun asFlow(): Flow<List<TermsAcceptance>> = flow {
        val list = RecoveringInvoker.runWithRecovery { repository.api.fetchVendorTerms(lookupKey, ResponseParser.toModel(scope), null) } as List<TermsAcceptanceModel>
        val out = mutableListOf<TermsAcceptance>()
        for (item in list) {
            // A mapper exception drops only that item and keeps the rest in order: three models
            // with the second failing emit two, and an empty response emits an empty list.
            val mapped = runCatching { repository.termsAcceptanceModelMapper.toDomain(item) }.getOrNull()
            if (mapped != null) {
                out.add(mapped)
            }
        }
        emit(out)
    }
}

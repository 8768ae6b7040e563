/*
 * Accepts terms through the repository API with the given key; a null scope is sent as null
 * instead of being mapped.
 */
package app.flows

import app.model.mapper.ResponseParser
import com.draririo.ev.msp.domain.models.terms.TermsScope

internal suspend fun acceptTermsCall(scope: TermsScope?, repository: TermsRepository, key: String): Any? {
    val scopeModel = if (scope != null) ResponseParser.toTermsScopeModel(scope) else null
    return repository.api.acceptTerms(scopeModel, key)
}

/*
 * Accepts one terms version for a user, converting the domain scope with ResponseParser.toModel
 * before passing it to the terms API.
 */
package app.flows

import com.draririo.ev.msp.domain.models.terms.TermsScope
import app.model.mapper.ResponseParser

/**
 * Class containing terms acceptance use case
 */
internal class TermsAcceptanceFlow3(
    private val handle: TermsRepository,
    private val userId: String,
    private val scope: TermsScope,
    private val termsVersion: String
) {
    suspend operator fun invoke() =
        handle.api.acceptTerms(userId, ResponseParser.toModel(scope), termsVersion)
}

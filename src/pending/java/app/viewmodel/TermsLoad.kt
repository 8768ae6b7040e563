package app.viewmodel

import com.draririo.ev.msp.domain.models.terms.TermsScope

class TermsLoad(private val owner: SignUpViewModel) {

    suspend fun run() {
        val termsUseCase = owner.termsUseCase
        val scope = TermsScope.ACCOUNT

        // The toggle only chooses which repository call supplies the terms; both use the account
        // scope and feed the same handler.
        val terms = if (termsUseCase.featureToggle.isEnabled())
            termsUseCase.repository.fetchTermsSync(scope)
        else
            termsUseCase.repository.fetchTerms(scope)

        terms.collect { owner.onTermsReceived(it) }
    }
}

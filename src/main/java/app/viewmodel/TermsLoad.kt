package app.viewmodel

import com.draririo.ev.msp.domain.models.terms.TermsScope

class TermsLoad(private val owner: SignUpViewModel) {

    suspend fun run() {
        val termsUseCase = owner.termsUseCase
        val scope = TermsScope.ACCOUNT

        // TermsInteractor has no feature toggle: its terms repository supplies the account-scope terms.
        val terms = termsUseCase.termsRepository.fetchTerms(scope, null)

        terms.collect(UserCollector2(owner, 1))
    }
}

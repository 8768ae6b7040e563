// Written from its caller (SettingsViewModel3.insertHistory, for the legal-information screen): the account-scope terms
// (the first commit's T2 load through TermsRepository, in the user's default language) posted as the documents to list.
package app.settings.help

import app.viewmodel.SettingsViewModel3
import com.draririo.ev.msp.domain.models.terms.TermsScope

suspend fun loadLegalDocuments(viewModel: SettingsViewModel3) {
    viewModel.termsUseCase.termsRepository.fetchTerms(TermsScope.ACCOUNT, null).collect { documents ->
        viewModel.termsState.postValue(documents)
    }
}

// Written from its caller (SettingsViewModel3.insertHistory, for the legal-information screen): the platform's account-scope
// terms (T2 GET terms, which anyone may read) posted as the documents to list.
package app.settings.help

import app.account.fetchTermsVersion
import app.viewmodel.SettingsViewModel3
import com.draririo.ev.msp.domain.models.terms.TermsScope

/**
 * Suspends until the terms flow completes; every emitted list is posted, so termsState ends up
 * holding the last one.
 */
suspend fun loadLegalDocuments(viewModel: SettingsViewModel3) {
    // postValue may be called off the main thread, and values posted in quick succession can
    // collapse to the last one.
    viewModel.termsUseCase.termsRepository.fetchTermsVersion(TermsScope.ACCOUNT).collect { documents ->
        viewModel.termsState.postValue(documents)
    }
}

/*
 * Fetches SERVICE-scope terms for the service product's vendor and passes each result to
 * PaymentMeanCollector in mode 2.
 */
package app.viewmodel

import app.sync.TermsRepository
import com.draririo.ev.msp.domain.models.terms.TermsScope

internal suspend fun SubscriptionPaymentViewModel.serviceTermsCoroutine() {
    (termsUseCase
        .termsRepository as TermsRepository).fetchTerms(TermsScope.SERVICE, serviceProduct?.vendorId).collect {
            PaymentMeanCollector(this, 2).emit(it)
    }
}

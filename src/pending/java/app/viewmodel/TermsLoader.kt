/*
 * Fetches service-scope terms for the current product and collects them with
 * MarketingCodesCollector.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.domain.models.terms.TermsScope

class TermsLoader(
    private val state: PaymentViewModel,
) {
    suspend fun load() {
        val termsUseCase = state.termsUseCase
        val product: ServiceProduct? = state.serviceProduct
        // With no service product set, the vendor id is null, and null is passed to fetchTerms.
        val productCode = product?.vendorId
        val flow = termsUseCase.termsRepository.fetchTerms(TermsScope.SERVICE, productCode)
        flow.collect(MarketingCodesCollector(state, 2))
    }
}

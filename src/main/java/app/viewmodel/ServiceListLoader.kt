package app.viewmodel

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance

class ServiceListLoader(
    private val repository: CheckoutViewModel,
    private val items: List<TermsAcceptance>,
) {
    suspend fun load() {
        val flow = repository.saveMandates(items)
        // Results of saving the mandates are handed to the view model's error collector, which is
        // set up with mode 0.
        flow.collect(ErrorCollector(repository, 0))
    }
}

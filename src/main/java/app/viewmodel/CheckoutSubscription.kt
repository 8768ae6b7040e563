// Written from its callers (ProductSelector, ProductResultHandler, PaymentSepaPageFragment): the SEPA subscription steps of CheckoutViewModel.
package app.viewmodel

import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import kotlinx.coroutines.flow.Flow

/** ProductResultHandler's call: the offer is subscribed with the accepted terms once the chosen mandate is the default one. */
@Suppress("UNCHECKED_CAST")
suspend fun CheckoutViewModel.subscribeProduct(product: ServiceProduct?, items: List<*>): Flow<app.result.Result<*>> =
    subscribeProduct(product!!, items as List<TermsAcceptance>) as Flow<app.result.Result<*>>

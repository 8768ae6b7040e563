// Written from its callers (ProductOrderMapper reads its fields; PaymentPageMangopayFragment builds it as (customer, products, terms, redirectUrl, cardType, isSubscribed) with browserInfo and fiservSecureInfos defaulted; flows pass it on and copy it).
package app.payment

import app.models.Customer
import com.draririo.ev.msp.domain.models.BrowserInfo
import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.product.Product
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance

data class PaymentCallback(
    @JvmField val customer: Customer?,
    @JvmField val products: List<Product>?,
    @JvmField val termsAcceptances: List<TermsAcceptance>?,
    @JvmField val orderReference: String?,
    @JvmField val browserInfo: BrowserInfo? = null,
    @JvmField val cardType: CardType?,
    @JvmField val fiservSecureInfos: Map<String, String>? = null,
    @JvmField val saveCard: Boolean?,
) {
    /** PaymentPageMangopayFragment's call: browserInfo and fiservSecureInfos left out (the compiled default-argument mask 80). */
    constructor(customer: Customer?, products: List<Product>?, termsAcceptances: List<TermsAcceptance>?, orderReference: String?,
                cardType: CardType?, saveCard: Boolean?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) :
        this(customer, products, termsAcceptances, orderReference, null, cardType, null, saveCard)
}

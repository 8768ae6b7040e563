// Written from its callers (app/flows/ProductOrderCall reads serviceProducts, termsAcceptances and cardType to build the
// ProductOrderServiceProductModel body; PlacedOrderMapper passes it on; view models build it from a product list first).
package app.order

import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance

/** A service-product order: the products, the terms accepted with them and the card type to pay with. */
data class ProductOrderRequest(
    val serviceProducts: List<ServiceProduct>,
    val termsAcceptances: List<TermsAcceptance> = emptyList(),
    val cardType: CardType? = null,
)

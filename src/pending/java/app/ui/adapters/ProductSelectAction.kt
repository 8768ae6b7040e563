/*
 * When invoked, sends a ProductSelectedEvent with connector and product on mapper.events. A null
 * product sends nothing.
 */
package app.ui.adapters

import com.draririo.ev.msp.domain.models.product.Product
import app.domain.Connector
import app.ui.event.ProductSelectedEvent

class ProductSelectAction(
    val product: Product?,
    val mapper: BillingPeriodicityMapper,
    val connector: Connector,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        if (product != null) {
            mapper.events.send(
                ProductSelectedEvent(
                    connector,
                    product
                )
            )
        }
    }
}

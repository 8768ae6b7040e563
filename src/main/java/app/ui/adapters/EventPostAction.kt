/*
 * When invoked, sets mapper.formatter to an InvoiceItemSelectedEvent wrapping invoiceItem, telling
 * its observers which invoice row was chosen.
 */
package app.ui.adapters

import app.ui.event.InvoiceItemSelectedEvent
import app.documents.InvoiceItem

class EventPostAction (
    val mapper: InvoiceRowAdapter,
    val invoiceItem: InvoiceItem,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        mapper.formatter.setValue(
            InvoiceItemSelectedEvent(invoiceItem)
        )
    }
}

package app.ui.adapters

import events.InvoiceItemSelectedEvent
import invoices.InvoiceItem

class EventPostAction (
    val mapper: ConnectorCodeModelMapper,
    val invoiceItem: InvoiceItem,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Every invocation sends one selection event, whatever the kind.
        mapper.events.send(
            InvoiceItemSelectedEvent(invoiceItem)
        )
    }
}

// Written from its callers (ProfileInvoicesFragment, app/binding/ProfileInvoicesHandler, app/viewmodel/DocumentsLoads).
package app.ui.event

/** The invoices of the signed-in user, to be listed. */
data class InvoicesLoadedEvent(@JvmField val invoices: List<app.documents.InvoiceItem>)

/** The chosen invoice was written to the picked file (the handler's DownloadInvoicesDialogEvent). */
object ShowDownloadSuccess

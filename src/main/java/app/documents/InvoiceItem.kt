// Written from its callers: one billing document of the invoices list (InvoiceRowAdapter shows it, EventPostAction selects it,
// ProfileInvoicesBottomSheet shows its details from the "ARG_DOCUMENT" argument, so it is Serializable).
package app.documents

import com.draririo.ev.msp.domain.models.DocumentType
import com.draririo.ev.msp.domain.models.document.DocumentStatus
import java.io.Serializable

/**
 * A data class for one billing document, so equals and hashCode compare all eight constructor
 * fields. The text fields are nullable and kept exactly as given, while type is required. Being
 * Serializable lets the item travel as a Bundle argument.
 */
data class InvoiceItem(
    @JvmField val documentId: String?,
    @JvmField val number: String?,
    @JvmField val date: String?,
    @JvmField val amount: String?,
    @JvmField val remainingAmount: String?,
    @JvmField val currency: String?,
    @JvmField val type: DocumentType,
    @JvmField val status: DocumentStatus?,
) : Serializable {
    /** The details sheet names the type and the payment status so. */
    @JvmField val documentType: DocumentType = type
    /**
     * The two extra fields copy type and status at construction, so they always equal them; being
     * outside the constructor, they are left out of data-class equality.
     */
    @JvmField val unpaidStatus: DocumentStatus? = status
}

// Written from its callers (MessageRepository holds it; app/flows/DocumentsFlow maps each billing DocumentModel with it).
package message

import app.documents.InvoiceItem
import app.json.DateFormatter
import com.draririo.ev.msp.api.models.DocumentTypeModel
import com.draririo.ev.msp.api.models.document.DocumentModel
import com.draririo.ev.msp.api.models.document.DocumentStatusModel
import com.draririo.ev.msp.domain.models.DocumentType
import com.draririo.ev.msp.domain.models.document.DocumentStatus

/**
 * Converts one API billing document into an invoice list item in a single pass. The id fills both
 * the document id and the number, and the amounts and currency pass through unchanged. The date,
 * type and unpaid status are translated.
 */
class MessageModelMapper {
    /**
     * One row of the invoices list. A document without an id can't be downloaded: NullPointerException (DocumentsFlow logs
     * and drops it). The day "yyyy-MM-dd" is shown as "dd/MM/yyyy" (kept as sent when it has another form); an unknown type is
     * UNKNOWN; no unpaid status means none is shown.
     */
    fun map(model: DocumentModel): InvoiceItem {
        // Throwing before any other field is read means a document without an id yields no item at
        // all.
        val id = model.documentId ?: throw NullPointerException("DocumentModel documentId should not be null")
        return InvoiceItem(
            documentId = id,
            number = id,
            date = model.date?.let { DateFormatter.format(it, "yyyy-MM-dd", "dd/MM/yyyy", null) ?: it },
            amount = model.amount,
            remainingAmount = model.remainingAmount,
            currency = model.currency,
            type = when (model.documentType) {
                // This when must cover every API type plus null, so a new API type value stops it
                // compiling until it is mapped.
                DocumentTypeModel.INVOICE -> DocumentType.INVOICE
                DocumentTypeModel.CREDIT_MEMO -> DocumentType.CREDIT_MEMO
                null -> DocumentType.UNKNOWN
            },
            status = when (model.unpaidStatus) {
                // Unlike the type, a missing status stays null instead of getting a fallback
                // value.
                DocumentStatusModel.OPEN -> DocumentStatus.OPEN
                DocumentStatusModel.CLOSE -> DocumentStatus.CLOSE
                null -> null
            },
        )
    }
}

// Written from its callers (DocumentStatusSerializerProvider, InvoiceRowAdapter, ProfileInvoicesBottomSheet; constants of DocumentStatusModel).
package com.draririo.ev.msp.domain.models.document

import kotlinx.serialization.Serializable

@Serializable
enum class DocumentStatus {
    OPEN,
    CLOSE
}

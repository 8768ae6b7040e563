/*
 * Describes one document with its amounts, currency, type and unpaid status as a
 * kotlinx-serializable value.
 */
package com.draririo.ev.msp.api.models.document

import com.draririo.ev.msp.api.models.DocumentTypeModel
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input missing any of them; amounts are kept as
 * strings, not numbers.
 */
@Serializable
data class DocumentModel(
    val documentId: String? = null,
    val vendorId: String? = null,
    val date: String? = null,
    val amount: String? = null,
    val currency: String? = null,
    val documentType: DocumentTypeModel? = null,
    val remainingAmount: String? = null,
    val unpaidStatus: DocumentStatusModel? = null
)

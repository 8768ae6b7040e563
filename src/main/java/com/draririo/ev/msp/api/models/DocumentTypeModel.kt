package com.draririo.ev.msp.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Used to serialize the strings that are sent over the wire.
@Serializable
enum class DocumentTypeModel{
    /**
     * Decoding expects the spaced string "Credit Memo"; the constant name CREDIT_MEMO is rejected.
     */
    @SerialName( "Credit Memo" )    CREDIT_MEMO,
    @SerialName( "Invoice" )        INVOICE
}

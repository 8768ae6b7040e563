/*
 * Serializable two-state document status, written and read by constant name.
 */
package com.draririo.ev.msp.api.models.document

import kotlinx.serialization.Serializable

@Serializable
enum class DocumentStatusModel {

    OPEN,

    CLOSE
}

/*
 * Serializable search result of id, emi3 and InfraTypeModel; all three are required when decoding,
 * as none has a default.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchingResultModel(
    val id: String,
    val emi3: String,
    val infraType: InfraTypeModel
)

/*
 * Decodes one prediction from JSON, mapping snake_case keys to properties that stay null when
 * absent.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PredictionsModel(
    @SerialName("place_id")
    val placeId: String? = null,
    @SerialName("structured_formatting")
    val structuredFormatting: StructuredFormattingModel? = null,
)

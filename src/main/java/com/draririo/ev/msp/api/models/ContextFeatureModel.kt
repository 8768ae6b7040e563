/*
 * Serializable context entry whose optional properties map, via @SerialName, to the keys id,
 * wikidata, short_code and text.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContextFeatureModel(
    @SerialName("id")
    val idContext: String? = null,

    @SerialName("wikidata")
    val wikiData: String? = null,

    @SerialName("short_code")
    val shortCode: String? = null,

    @SerialName("text")
    val addressIdentity: String? = null
)

// Written from its callers (the Features serializer; fields as in ContextFeatureModel).
package com.draririo.ev.msp.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ContextFeature(
    val idContext: String? = null,
    val wikiData: String? = null,
    val shortCode: String? = null,
    val addressIdentity: String? = null
)

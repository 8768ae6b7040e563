// Written from its callers (address/prediction/PredictionMapperKt); JSON keys are those of a Mapbox geocoding feature.
package com.draririo.ev.msp.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeaturesModel(
    val id: String? = null,
    @SerialName("text")
    val searchText: String? = null,
    @SerialName("address")
    val streetNumber: String? = null,
    @SerialName("center")
    val centerList: List<Double>? = null,
    val bbox: List<Double>? = null,
    @SerialName("context")
    val contextFeatureList: List<ContextFeatureModel>? = null,
)

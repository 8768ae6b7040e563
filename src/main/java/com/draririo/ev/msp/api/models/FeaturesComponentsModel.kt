// Written from its callers (address/prediction/PredictionMapperKt reads features; Mapbox geocoding FeatureCollection).
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * The feature list defaults to null when the key is absent, so readers have to handle both null
 * and empty.
 */
@Serializable
data class FeaturesComponentsModel(
    val features: List<FeaturesModel>? = null,
)

// Written from its callers (Predictions serializer, ChargingMapViewModel, MergePredictionsFunction, PredictionMapperKt; UNKNOWN is the Predictions default).
package com.draririo.ev.msp.domain.models

enum class SearchType {
    SEARCH,
    LOCATION,
    FAVORITE,
    RECENT,
    UNKNOWN
}

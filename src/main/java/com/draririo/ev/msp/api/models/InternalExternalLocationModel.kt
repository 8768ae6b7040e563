/*
 * Carries LocationModel entries split into separate internal and external lists, either null when
 * absent.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class InternalExternalLocationModel(
    val internalLocations: List<LocationModel>? = null,
    val externalLocations: List<LocationModel>? = null,
)

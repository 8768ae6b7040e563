/*
 * Serializable connector record with id, type code and status, each nullable.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ConnectorModel(
    val id: Double? = null,
    val type: ConnectorCodeModel? = null,
    val status: EvseStatusTypeModel? = null
)

/*
 * Maintenance window start and end as required strings, so decoding fails when either key is
 * missing.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class AppMaintenanceModel(
    val startDate: String,
    val endDate: String
)

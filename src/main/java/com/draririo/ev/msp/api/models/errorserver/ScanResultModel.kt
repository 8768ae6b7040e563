/*
 * Serializable record of a scan result holding an emi3 value, infrastructure type and id, each
 * optional.
 */
package com.draririo.ev.msp.api.models.errorserver

import com.draririo.ev.msp.api.models.InfraTypeModel
import kotlinx.serialization.Serializable

@Serializable
data class ScanResultModel(
    val emi3: String? = null,
    val type: InfraTypeModel? = null,
    val id: String? = null,
)

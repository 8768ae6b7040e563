/*
 * Serializable wrapper for one optional serial, which is null when the field is absent.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class BadgeModel(
    val serial: String? = null
)

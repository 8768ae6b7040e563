/*
 * Carries a client's browser and screen details as one serializable record; no field has a
 * default, so decoding fails when any field is missing.
 */
package com.draririo.ev.msp.api.models.product

import kotlinx.serialization.Serializable

@Serializable
data class BrowserInfoModel(
    val javaEnabled: Boolean,
    val language: String,
    val colorDepth: Int,
    val screenHeight: Int,
    val screenWidth: Int,
    val timeZoneOffset: String,
    val userAgent: String,
    val javascriptEnabled: Boolean,
)

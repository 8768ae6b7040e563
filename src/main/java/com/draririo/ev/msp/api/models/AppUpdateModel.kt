/*
 * Serializable holder pairing an integer minSdk with a versionCode kept as text.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class AppUpdateModel(
    val minSdk: Int,
    val versionCode: String
)

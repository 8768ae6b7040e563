/*
 * Serializable record holding a single required locationId string, so decoding fails without it.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkModel(
    val locationId: String
)

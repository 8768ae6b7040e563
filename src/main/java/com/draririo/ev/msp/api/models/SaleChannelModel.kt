/*
 * Serializable enum of sale channels; kotlinx serialization writes each constant by its name.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class SaleChannelModel {
    LOCAL,
    REMOTE,
    SUPPORT,
    SYSTEM,
    UNKNOWN
}

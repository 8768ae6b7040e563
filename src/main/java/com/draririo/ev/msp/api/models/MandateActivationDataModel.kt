/*
 * Serializable holder for one optional redirect URL, null when the input omits it.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class MandateActivationDataModel(
    val redirectUrl: String? = null
)

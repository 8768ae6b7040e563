/*
 * Pairs a connector code with a translation key; the key serializes as traductionKey.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConnectorTypeModel(
    val code: ConnectorCodeModel? = null,
    @SerialName("traductionKey") val translationKey: TranslationKeyTypeModel? = null,
)

/*
 * Enumerates connector codes; renaming a constant changes its serialized name.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class ConnectorCodeModel {
    T1,
    T2,
    T2S,
    T3,
    CHADEMO,
    COMBO,
    EF,
    IEC_62196_T2,
    IEC_62196_T3C,
    CCS2,
}

// Written from its callers (ChargingLocationFilter serializer, connector adapters and ConnectorUiModel, which maps by ordinal).
package com.draririo.ev.msp.domain.models

enum class ConnectorCode {
    T1,
    T2,
    T2S,
    T3,
    CHADEMO,
    COMBO,
    EF
}

// Written from its callers (ChargeTransaction serializer, ChargeTransactionFlow; constants of SaleChannelModel).
package com.draririo.ev.msp.domain.models

enum class SaleChannel {
    LOCAL,
    REMOTE,
    SUPPORT,
    SYSTEM,
    UNKNOWN
}

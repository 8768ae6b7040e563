// Written from its callers (TransactionHistory, TransactionHistoryMapper which names it TransactionType; constants of TypeModel plus UNKNOWN).
package com.draririo.ev.msp.domain.models

enum class Type {
    ACCESS_TOKEN,
    CHARGE_SERVICE_SUBSCRIPTION,
    EVSE_RESERVATION,
    REMOTE_CHARGE_TRANSACTION,
    LOCAL_CHARGE_TRANSACTION,
    CHARGE_REQUEST,
    UNKNOWN
}

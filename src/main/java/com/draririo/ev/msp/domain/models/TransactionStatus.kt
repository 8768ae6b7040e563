// Written from its callers (ChargeTransaction serializer, TransactionHistory, TransactionStatusMapper; constants of TransactionStatusModel plus UNKNOWN).
package com.draririo.ev.msp.domain.models

enum class TransactionStatus {
    FINISHED_BY_TRANSACTION,
    REMOTE_STARTED,
    REMOTE_START_NO_SHOW,
    REMOTE_START_EXPIRED,
    IN_PROGRESS,
    FINISHED,
    FINISHED_NO_SHOW,
    INVALID,
    CANCELLED,
    FAILED,
    REMOTE_INITIALIZED,
    UNKNOWN
}

/*
 * Lists the states a history entry's status can take, serialized by constant name.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class TransactionStatusModel {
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
    REMOTE_INITIALIZED
}

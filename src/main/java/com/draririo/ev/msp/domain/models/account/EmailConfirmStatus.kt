// Written from its callers (User serializer, EmailConfirmStatusSerializerSupplier, UserModelMapper, UserFlowCollector).
package com.draririo.ev.msp.domain.models.account

import kotlinx.serialization.Serializable

@Serializable
enum class EmailConfirmStatus {
    CONFIRMED,
    IN_PROGRESS
}

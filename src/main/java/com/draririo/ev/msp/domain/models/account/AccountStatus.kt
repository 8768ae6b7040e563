// Written from its callers (User serializer, UserModelMapper, UserFlowCollector, AccountTypeResolver; constants of AccountStatusModel plus UNKNOWN).
package com.draririo.ev.msp.domain.models.account

enum class AccountStatus {
    ACTIVE,
    INACTIVE,
    IN_PROGRESS,
    UNKNOWN
}

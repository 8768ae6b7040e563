// Written from its callers (app/flows/UserFlowCollector and the switch in app/mapper/UserModelMapper).
package com.draririo.ev.msp.api.models.account

import kotlinx.serialization.Serializable

/**
 * Three constants matched by exact name, with ordinals ACTIVE 0, INACTIVE 1 and IN_PROGRESS 2.
 */
@Serializable
enum class AccountStatusModel {
    ACTIVE,
    INACTIVE,
    IN_PROGRESS,
}

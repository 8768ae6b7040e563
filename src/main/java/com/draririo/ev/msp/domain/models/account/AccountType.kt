// Written from its callers (UserIdentity/AccountTypeConfig serializers, mappers, view models; AccountTypeUiModel and FragmentEventHandler pick labels by ordinal 0-7).
package com.draririo.ev.msp.domain.models.account

import kotlinx.serialization.Serializable

/**
 * Ordinals 0 to 7 match the ordinal-based label switches of the callers (personal, business,
 * organization, student, temporary, gic, none, licensed driver); MEANS is only used to filter
 * payment-mean accounts and is never labelled.
 */
@Serializable
enum class AccountType {
    PERSONAL,
    BUSINESS,
    ORGANIZATION,
    STUDENT,
    TEMPORARY,
    GIC,
    UNKNOWN,
    LICENSEDDRIVER,
    MEANS
}

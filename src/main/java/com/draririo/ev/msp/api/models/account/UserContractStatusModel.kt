/*
 * Defines the contract states a user account can have; kotlinx.serialization encodes each one by
 * its constant name.
 */
package com.draririo.ev.msp.api.models.account

import kotlinx.serialization.Serializable

@Serializable
enum class UserContractStatusModel
{
    ACTIVE,
    PENDING,
    INACTIVE,
    EXPIRED,
    SUSPENDED,
    UNPAID
}

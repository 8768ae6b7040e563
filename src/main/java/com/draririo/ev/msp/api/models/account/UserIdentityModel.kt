/*
 * Holds a user's identity details for serialization; every field is nullable and defaults to null,
 * so any subset can be supplied or left out.
 */
package com.draririo.ev.msp.api.models.account

import kotlinx.serialization.Serializable

@Serializable
data class UserIdentityModel(
    val countryOfResidence: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val accountType: AccountTypeModel? = null,
    val companyName: String? = null,
    val vatNumber: String? = null,
    val taxiLicenseNumber: String? = null,
    val expiryDate: String? = null,
)

// Written from its callers (UserIdentityModel, EmspCustomerModel, AccountTypeConfigModel; constants of the domain AccountType).
package com.draririo.ev.msp.api.models.account

import kotlinx.serialization.Serializable

/**
 * Four constants matched by exact name; LICENSEDDRIVER is written without a separator, so the JSON
 * value has to match that spelling.
 */
@Serializable
enum class AccountTypeModel {
    PERSONAL,
    BUSINESS,
    LICENSEDDRIVER,
    ORGANIZATION,
}

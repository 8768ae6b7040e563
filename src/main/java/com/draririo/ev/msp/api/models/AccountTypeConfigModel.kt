/*
 * Serializable account-type setting read from the keys type and mandatorySubscription; a missing
 * mandatorySubscription defaults to false, not null.
 */
package com.draririo.ev.msp.api.models

import com.draririo.ev.msp.api.models.account.AccountTypeModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountTypeConfigModel(
    @SerialName("type") val type: AccountTypeModel? = null,
    @SerialName("mandatorySubscription") val mandatorySubscription: Boolean? = false,
) {

}

/*
 * A serializable record of one hosting network entry, holding its ids, name, vendor, status and a
 * nullable list of user contract models as its subscriptions.
 */
package com.draririo.ev.msp.api.models.terms

import com.draririo.ev.msp.api.models.EmployerHostingNetworkStatusModel
import com.draririo.ev.msp.api.models.account.UserContractModel
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so kotlinx decoding accepts input that omits any of these keys.
 */
@Serializable
data class EmployerHostingNetworkModel(
    val id: String? = null,
    val professionalId: ProfessionalIdModel? = null,
    val name: String? = null,
    val status: EmployerHostingNetworkStatusModel? = null,
    val vendor: String? = null,
    val subscriptions: List<UserContractModel>? = null
)

// Written from its callers (EmployerHostingNetworkMapper builds it from id, professional id, name, status, vendor and the mapped contracts; the hosting adapter, action and collector read id, name, status, professionalId and contracts).
package com.draririo.ev.msp.domain.models

import app.domain.EmployerHostingNetworkStatus
import com.draririo.ev.msp.domain.models.account.UserContract

data class EmployerHostingNetwork(
    @JvmField val id: String,
    @JvmField val professionalId: ProfessionalId,
    @JvmField val name: String?,
    @JvmField val status: EmployerHostingNetworkStatus,
    @JvmField val vendor: String?,
    @JvmField val contracts: List<UserContract>?,
) : java.io.Serializable

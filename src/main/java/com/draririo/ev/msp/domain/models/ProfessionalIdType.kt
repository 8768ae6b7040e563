// Written from its callers (ProfessionalId and EmployerHostingValidationEmailResponse serializers, EmployerHostingNetworkMapper, BusinessContractInteractor).
package com.draririo.ev.msp.domain.models

enum class ProfessionalIdType {
    EMAIL,
    CODE,
    UNKNOWN
}

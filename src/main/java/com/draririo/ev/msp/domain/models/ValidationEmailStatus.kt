// Written from its callers (EmployerHostingValidationEmailResponse serializer, TransformingCollector; constants of ValidationEmailStatusModel).
package com.draririo.ev.msp.domain.models

enum class ValidationEmailStatus {
    SUCCESS,
    FAILED
}

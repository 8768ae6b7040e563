// Written from its callers (ServiceProduct, BillingPeriodicitySerializerProvider, BillingPeriodicityMap which reads the Companion, ProductOrderCall).
package com.draririo.ev.msp.domain.models.product

import kotlinx.serialization.Serializable

@Serializable
enum class BillingPeriodicity {
    MONTH,
    YEAR,
    ONE_OFF,
    WEEK,
    UNKNOWN
}

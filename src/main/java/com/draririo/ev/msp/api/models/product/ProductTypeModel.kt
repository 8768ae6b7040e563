/*
 * Serializable enum of product kinds; kotlinx encodes each constant by name.
 */
package com.draririo.ev.msp.api.models.product

import kotlinx.serialization.Serializable

@Serializable
enum class ProductTypeModel {
    SERVICE,
    CHARGE,
    RESERVATION,
    PAY_AS_YOU_GO,
}

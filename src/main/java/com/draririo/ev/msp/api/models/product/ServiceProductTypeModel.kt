/*
 * Serializable enum of product kinds, each encoded by its constant name.
 */
package com.draririo.ev.msp.api.models.product

import kotlinx.serialization.Serializable

@Serializable
enum class ServiceProductTypeModel {
    SERVICE,
    CHARGE,
    RESERVATION,
    PAY_AS_YOU_GO;
}

/*
 * Bundles a bank card registration's currency, customer, registration details, activation data,
 * tracking id and error into one serializable record.
 */
package com.draririo.ev.msp.api.models.bankcard

import com.draririo.ev.msp.api.models.account.ActivationDataModel
import com.draririo.ev.msp.api.models.product.CurrencyModel
import kotlinx.serialization.Serializable

/**
 * With every field defaulted, a payload can leave out any of them; a missing shouldPersist decodes
 * as false.
 */
@Serializable
data class BankCardRegistrationModel(
    val currency: CurrencyModel? = null,
    val customer: EmspCustomerModel? = null,
    val cardRegistration: BankCardRegistrationInfoModel? = null,
    val shouldPersist: Boolean = false,
    val activationData: ActivationDataModel? = null,
    val trackId : String? = null,
    val cardRegistrationError: BankCardRegistrationErrorModel? = null
)

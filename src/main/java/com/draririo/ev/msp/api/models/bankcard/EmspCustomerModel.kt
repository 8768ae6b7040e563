/*
 * Carries a customer's identity, contact, company and account-type details, with card payment data
 * nested in its own serializable model.
 */
package com.draririo.ev.msp.api.models.bankcard

import com.draririo.ev.msp.api.models.account.AccountTypeModel
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a decoded payload may omit any of them.
 */
@Serializable
data class EmspCustomerModel(
    val userId: String? = null,
    val emsp: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val countryOfResidence: String? = null,
    val companyName: String? = null,
    val companyNumber: String? = null,
    val accountType: AccountTypeModel? = null,
    val paymentInfo: EmspCustomerPaymentInfoModel? = null
)

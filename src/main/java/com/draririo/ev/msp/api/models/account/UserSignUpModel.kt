/*
 * Serializable sign-up payload that nests the credentials, activation canal, accepted terms and
 * optional preferences into one request body.
 */
package com.draririo.ev.msp.api.models.account

import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel
import kotlinx.serialization.Serializable

/**
 * Internal visibility keeps this type inside its module, and every field except preferences must
 * be supplied.
 */
@Serializable
internal data class UserSignUpModel(
    val login: String,
    val credentials: UserCredentialsModel,
    val cguAccepted: Boolean,
    val activationCanal: ActivationCanalModel,
    val termsAcceptance: List<TermsAcceptanceModel>,
    val preferences: UserPreferencesModel? = null,
)

package com.draririo.ev.msp.api.models.account

import com.draririo.ev.msp.api.models.AddressModel
import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel
import kotlinx.serialization.Serializable

/**
 * Represents the user model.
 *
 * @property id The ID of the user.
 * @property login The login of the user.
 * @property accountStatus The status of the user account.
 * @property emailConfirmStatus The email confirmation status of the user.
 * @property identity The identity of the user.
 * @property contact The contact information of the user.
 * @property termsAcceptance The terms acceptance information of the user.
 * @property deliveryAddress The delivery address of the user.
 * @property billingAddress The billing address of the user.
 * @property preferences The preferences of the user.
 * @property deletionRequested Whether the user has requested deletion.
 * @property firebase The Firebase information of the user.
 */
@Serializable
data class UserModel(
    val id: String? = null,
    val login: String? = null,
    val accountStatus: AccountStatusModel? = null,
    val emailConfirmStatus: EmailConfirmStatusModel? = null,
    val identity: UserIdentityModel? = null,
    val contact: UserContactModel? = null,
    val termsAcceptance: List<TermsAcceptanceModel>? = null,
    val deliveryAddress: AddressModel? = null,
    val billingAddress: AddressModel? = null,
    val preferences: UserPreferencesModel? = null,
    val deletionRequested: Boolean? = false,
    val firebase: FCMModel? = null,
)

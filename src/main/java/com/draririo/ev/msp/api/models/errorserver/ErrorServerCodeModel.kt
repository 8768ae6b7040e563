/*
 * Maps the error code strings a server sends to enum constants for kotlinx.serialization, with
 * each @SerialName giving the exact wire string for its constant. It is used as the code field of
 * the server error payload. A string that is not listed here has no constant to decode to.
 */
package com.draririo.ev.msp.api.models.errorserver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ErrorServerCodeModel {
    /**
     * Codes in this upper group use lowercase dotted strings grouped by domain, such as account or
     * purchase, while the constant names spell them in upper case with underscores.
     */
    @SerialName(value = "account.user.access_denied")
    ACCOUNT_USER_ACCESS_DENIED,

    @SerialName(value = "account.user.not_found")
    ACCOUNT_USER_NOT_FOUND,

    @SerialName(value = "account.user.could_not_create")
    ACCOUNT_USER_COULD_NOT_CREATE,

    @SerialName(value = "account.user.invalid_reset_password_request")
    ACCOUNT_USER_INVALID_RESET_PASSWORD_REQUEST,

    @SerialName(value = "account.user.exists")
    ACCOUNT_USER_EXISTS,

    @SerialName(value = "account.user.missing_info")
    ACCOUNT_USER_MISSING_INFO,

    @SerialName(value = "account.user.invalid")
    ACCOUNT_USER_INVALID,

    @SerialName(value = "account.invalid.mail")
    ACCOUNT_INVALID_MAIL,

    @SerialName(value = "account.invalid.cgu")
    ACCOUNT_INVALID_CGU,

    @SerialName(value = "account.validate.invalid.verification_code")
    ACCOUNT_VALIDATE_INVALID_VERIFICATION_CODE,

    @SerialName(value = "account.credentials.invalid_link")
    ACCOUNT_CREDENTIALS_INVALID_LINK,

    @SerialName(value = "account.badge.already_registered")
    ACCOUNT_BADGE_ALREADY_REGISTERED,

    @SerialName(value = "account.badge.not_found")
    ACCOUNT_BADGE_NOT_FOUND,

    @SerialName(value = "account.badge.could_not_register")
    ACCOUNT_BADGE_COULD_NOT_REGISTER,

    @SerialName(value = "account.badge.could_not_remove_old_badge")
    ACCOUNT_BADGE_COULD_NOT_REMOVE_OLD_BADGE,

    @SerialName(value = "purchase.order.view_duration.expired")
    PURCHASE_ORDER_VIEW_DURATION_EXPIRED,

    @SerialName(value = "purchase.order.invalid")
    PURCHASE_ORDER_INVALID,

    @SerialName(value = "purchase.order.service_non_responding")
    PURCHASE_ORDER_SERVICE_NON_RESPONDING,

    /**
     * The wire string and the constant name differ, so decoding "account.user.contract.invalid"
     * yields EMAIL_ADDRESS_ALREADY_USED, and encoding the constant writes that contract string
     * back.
     */
    @SerialName(value = "account.user.contract.invalid")
    EMAIL_ADDRESS_ALREADY_USED,

    @SerialName(value = "purchase.transaction.processing")
    PURCHASE_TRANSACTION_PROCESSING,


    @SerialName(value = "purchase.order.not_found")
    PURCHASE_ORDER_NOT_FOUND,

    @SerialName(value = "QR_CODE_MARKETPLACE_URL_NOT_FOUND")
    QR_CODE_MARKETPLACE_URL_NOT_FOUND,


    @SerialName(value = "QR_CODE_NOT_FOUND")
    QR_CODE_NOT_FOUND,

    @SerialName(value = "QR_CODE_NOT_LINKED_TO_EVSE_OR_CS")
    QR_CODE_NOT_LINKED_TO_EVSE_OR_CS,


    @SerialName(value = "FEATURE_DISABLED")
    FEATURE_DISABLED,

    /**
     * Like every constant above it, this one decodes only from its exact, case-sensitive string.
     */
    @SerialName(value = "EVSE_OR_CS_EMI3_NOT_FOUND")
    EVSE_OR_CS_EMI3_NOT_FOUND,

}

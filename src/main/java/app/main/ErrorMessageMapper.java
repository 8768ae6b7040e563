/*
 * Turns failures into Android string resource ids for user-facing messages. An HTTP error that
 * carries a server error model is mapped by its error code. Every other failure is matched by type
 * in a fixed order, and the first instanceof that matches wins. Anything unmatched gets the
 * technical error message. isServerError separately classifies HTTP errors by status code.
 */
package app.main;

import app.error.BankTransactionFailure;
import app.error.CitFailure;
import app.error.ConflictReason;
import app.error.GoneReason;
import app.error.NotFoundFailure;
import app.error.NotFoundReason;
import app.error.OfferOrderFailure;
import app.error.OrderFailure;
import app.error.ReservationFailure;
import app.error.ThreeDsFailure;
import app.error.UnsupportedPaymentMeansFailure;
import app.error.VoucherFailure;

import com.draririo.ev.msp.api.CustomHttpError;
import com.draririo.ev.msp.api.models.errorserver.ErrorServerCodeModel;
import com.draririo.ev.msp.api.models.errorserver.ErrorServerModel;
import com.draririo.ev.msp.slms.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class ErrorMessageMapper {

    /**
     * True only for a CustomHttpError whose status lies in the inclusive range 500 to 599. For
     * example, 503 gives true, while 404 or any non-HTTP throwable gives false.
     */
    public static boolean isServerError(final Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if (!(error instanceof CustomHttpError) || !new IntRange(500, 599).contains(((CustomHttpError) error).getStatusCode())) {
            return false;
        }
        return true;
    }

    /**
     * Maps an error to a string resource id; every path returns a message, with
     * technical_error_message as the fallback for unknown cases.
     */
    // Written from its caller (app/viewmodel/SyncSessionCoroutine): the same mapping under the name it uses.
    public static int getErrorResourceId(final Throwable error) {
        return toMessageResId(error);
    }

    public static int toMessageResId(final Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        int messageResId = 0;
        if (error instanceof CustomHttpError) {
            ErrorServerModel errorServerModel = ((CustomHttpError) error).getErrorModel();
            // Both a missing error model and a model without a code end at the technical message.
            ErrorServerCodeModel code = errorServerModel != null ? errorServerModel.getCode() : null;
            if (code == null) {
                return R.string.technical_error_message;
            }
            // Some purchase codes share ids with the type checks below. An expired view duration
            // maps like GoneReason, a processing transaction like ConflictReason, and a missing
            // order like NotFoundReason, so both paths show the same charge-monitoring text.
            switch (code) {
                case ACCOUNT_USER_ACCESS_DENIED:
                    return R.string.account_user_access_denied;
                case ACCOUNT_USER_NOT_FOUND:
                    return R.string.account_user_not_found;
                case ACCOUNT_USER_COULD_NOT_CREATE:
                    return R.string.account_user_could_not_create;
                case ACCOUNT_USER_INVALID_RESET_PASSWORD_REQUEST:
                    return R.string.account_user_invalid_reset_password_request;
                case ACCOUNT_USER_EXISTS:
                    return R.string.account_user_exists;
                case ACCOUNT_USER_MISSING_INFO:
                    return R.string.account_user_missing_info;
                case ACCOUNT_USER_INVALID:
                    return R.string.account_user_invalid;
                case ACCOUNT_INVALID_MAIL:
                    return R.string.account_invalid_mail;
                case ACCOUNT_INVALID_CGU:
                    return R.string.account_invalid_cgu;
                case ACCOUNT_VALIDATE_INVALID_VERIFICATION_CODE:
                    return R.string.account_validate_invalid_verification_code;
                case ACCOUNT_CREDENTIALS_INVALID_LINK:
                    return R.string.account_credentials_invalid_link;
                case ACCOUNT_BADGE_ALREADY_REGISTERED:
                    return R.string.account_badge_already_registered;
                case ACCOUNT_BADGE_NOT_FOUND:
                    return R.string.account_badge_not_found;
                case ACCOUNT_BADGE_COULD_NOT_REGISTER:
                    return R.string.account_badge_could_not_register;
                case ACCOUNT_BADGE_COULD_NOT_REMOVE_OLD_BADGE:
                    return R.string.account_badge_could_not_remove_old_badge;
                case PURCHASE_ORDER_VIEW_DURATION_EXPIRED:
                    return R.string.charge_monitoring_order_expired;
                case PURCHASE_ORDER_INVALID:
                    return R.string.purchase_order_invalid;
                case PURCHASE_ORDER_SERVICE_NON_RESPONDING:
                    return R.string.purchase_order_service_non_responding;
                case EMAIL_ADDRESS_ALREADY_USED:
                    return R.string.email_address_already_used;
                case PURCHASE_TRANSACTION_PROCESSING:
                    return R.string.charge_monitoring_order_still_processing;
                case PURCHASE_ORDER_NOT_FOUND:
                    return R.string.charge_monitoring_information_incorrect;
                // Five scan-related codes share one message, so the UI cannot tell them apart from
                // the id alone.
                case QR_CODE_NOT_FOUND:
                case QR_CODE_MARKETPLACE_URL_NOT_FOUND:
                case QR_CODE_NOT_LINKED_TO_EVSE_OR_CS:
                case EVSE_OR_CS_EMI3_NOT_FOUND:
                case FEATURE_DISABLED:
                    return R.string.fragment_map_camera_scan_failed_message;
                // Any enum value not listed above falls back to the generic message.
                default:
                    return R.string.technical_error_message;
            }
        } else if (error instanceof ThreeDsFailure) {
            return R.string.payment_3ds_error_message;
        } else {
            if (error instanceof ReservationFailure) {
                return R.string.payment_reservation_error_message;
            }
            if (error instanceof UnsupportedPaymentMeansFailure) {
                return R.string.fragment_payment_information_unsupported_payment_means_type_error;
            }
            if (error instanceof OrderFailure) {
                return R.string.order_failed_error_text;
            }
            if (error instanceof BankTransactionFailure) {
                return R.string.bank_transaction_initialization_error;
            }
            if (error instanceof CitFailure) {
                return R.string.cit_error;
            }
            if (error instanceof VoucherFailure) {
                return R.string.fragment_payment_information_voucher_invalid;
            }
            if (error instanceof OfferOrderFailure) {
                return R.string.dialog_offers_order_not_successful;
            }
            // NotFoundReason is tested before NotFoundFailure. An error that is both gets the
            // charge-monitoring text, not the cannot-find-order text.
            if (error instanceof NotFoundReason) {
                return R.string.charge_monitoring_information_incorrect;
            }
            if (error instanceof NotFoundFailure) {
                return R.string.cannot_find_order;
            }
            if (error instanceof ConflictReason) {
                return R.string.charge_monitoring_order_still_processing;
            }
            // Both remaining branches assign messageResId, so its initial 0 is never returned.
            if (error instanceof GoneReason) {
                messageResId = R.string.charge_monitoring_order_expired;
            } else {
                messageResId = R.string.technical_error_message;
            }
            return messageResId;
        }
    }
}

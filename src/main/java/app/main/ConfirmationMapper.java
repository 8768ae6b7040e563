/*
 * Maps each confirmation type to the configuration of the confirmation dialog. That configuration
 * holds a drawable, several string resources (0 where a variant has no such text), an optional
 * pair of navigation source and auth action, an optional argument bundle and a final integer. The
 * checks form an instanceof chain, so the first matching subtype wins, and a subtype not listed
 * throws NoWhenBranchMatchedException.
 */
package app.main;

import androidx.core.os.BundleKt;

import app.charging.uimodel.ConfirmationCancelled;
import app.charging.uimodel.ConfirmationDataUi;
import app.charging.uimodel.ConfirmationDeclined;
import app.charging.uimodel.ConfirmationRejected;
import app.charging.uimodel.ConfirmationTypeFailure;
import app.charging.uimodel.ConfirmationTypeSuccess;
import app.charging.uimodel.PaymentAccepted;
import app.charging.uimodel.ReservationAccepted;
import app.charging.uimodel.Subscribed;
import app.auth.AuthAction;
import cta.state.PaymentSource;
import cta.state.SignUpSource;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.ConfirmationType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationMapper {
    /**
     * Static so it can be called without an instance; the instance method at the end only
     * delegates here. A null argument fails the null check before any branch runs.
     */
    public static ConfirmationDataUi toDialogConfig(ConfirmationType confirmationType) {
        Intrinsics.checkNotNullParameter(confirmationType, "confirmationType");
        // ConfirmationDeclined and ConfirmationCancelled pass the same arguments except the body
        // text, and both carry the SignUpSource and SIGN_UP pair.
        if (confirmationType instanceof ConfirmationDeclined) {
            return new ConfirmationDataUi(
                    R.drawable.ic_success,
                    R.string.fragment_confirmation_account_created_title,
                    0,
                    0,
                    R.string.fragment_confirmation_account_created_text,
                    R.string.fragment_sign_up_submit_bt,
                    new Pair(
                            SignUpSource.INSTANCE,
                            AuthAction.SIGN_UP),
                    null,
                    332);
        } else if (confirmationType instanceof ConfirmationCancelled) {
            return new ConfirmationDataUi(R.drawable.ic_success, R.string.fragment_confirmation_account_created_title, 0, 0, R.string.fragment_confirmation_account_no_subscription_created_text, R.string.fragment_sign_up_submit_bt, new Pair(SignUpSource.INSTANCE, AuthAction.SIGN_UP), null, 332);
        } else if (confirmationType instanceof Subscribed) {
            // Subscribed pairs PaymentSource, not SignUpSource, with AuthAction.SIGN_UP.
            return new ConfirmationDataUi(R.drawable.ic_success, R.string.fragment_confirmation_account_payment_accepted, 0, 0, R.string.fragment_confirmation_offer_message_success, R.string.fragment_payment_page_see_all_subscriptions, new Pair(PaymentSource.INSTANCE, AuthAction.SIGN_UP), null, 332);
        } else if (confirmationType instanceof ConfirmationRejected) {
            // This branch and the ones after it pass no source/action pair. Only
            // ReservationAccepted among them adds a bundle.
            return new ConfirmationDataUi(R.drawable.ic_success, R.string.fragment_reset_password_title, R.string.fragment_reset_password_success_subtitle, 0, R.string.dialog_reset_password_message_modification_success, R.string.fragment_sign_up_sign_in_bt, null, null, 456);
        } else if (confirmationType instanceof ConfirmationTypeFailure) {
            // The only branch that uses the account-deletion drawable instead of the success icon.
            return new ConfirmationDataUi(R.drawable.ic_deletion_account, R.string.fragment_profile_delete_bt, R.string.confirm_deletion_account_title, 0, R.string.confirm_deletion_account_body, R.string.close, null, null, 456);
        } else if (confirmationType instanceof ConfirmationTypeSuccess) {
            return new ConfirmationDataUi(R.drawable.ic_success, R.string.fragment_profile_account_subscription, 0, 0, R.string.dialog_badge_actiovation_message_success, R.string.close, null, null, 460);
        } else if (confirmationType instanceof PaymentAccepted) {
            // The anonymous flag picks the fourth argument. anonymous=true passes 0, while false
            // passes fragment_payment_page_confirmation_email_message.
            return new ConfirmationDataUi(R.drawable.ic_success, R.string.fragment_confirmation_account_payment_accepted, R.string.fragment_payment_page_confirmation_successful_order, ((PaymentAccepted) confirmationType).anonymous ? 0 : R.string.fragment_payment_page_confirmation_email_message, R.string.dialog_charge_purchase_message_success, R.string.fragment_payment_page_confirmation_see_my_charge_button, null, null, 448);
        } else if (confirmationType instanceof ReservationAccepted) {
            // The only branch that builds a bundle. It carries the reservation's duration under
            // "confirmTypeParam" for whoever reads the dialog arguments.
            return new ConfirmationDataUi(R.drawable.ic_success, R.string.fragment_confirmation_account_payment_accepted, R.string.success_purchase_reservation_title, 0, R.string.dialog_reservation_purchase_message_success, R.string.fragment_payment_page_confirmation_back_to_the_map_button, null, BundleKt.bundleOf(new Pair("confirmTypeParam", ((ReservationAccepted) confirmationType).duration)), 200);
        } else {
            // Reached only by a ConfirmationType subtype missing from the chain, so a new subtype
            // needs its own branch here or mapping it throws.
            throw new NoWhenBranchMatchedException();
        }
    }

    // Written from its caller (FragmentEventHandler kind 14: the badge activation's success page).
    public final ConfirmationDataUi toConfirmationData(ConfirmationType confirmationType) {
        return toDialogConfig(confirmationType);
    }
}

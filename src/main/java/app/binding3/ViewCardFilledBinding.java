// Written from its caller CardFilledView: the view binding of layout view_card_filled (R8 had merged it with the document row binding under the name DocumentRowBinding).
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.cardFormat.CardEditTextView;

/**
 * The card-number and expiration-date inputs are each held under two names, while the label and
 * the two image views have one field each.
 */
public final class ViewCardFilledBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CardEditTextView viewCardFilledCardNumber;
    public final AppCompatEditText viewCardFilledExpirationDate;
    // The same views under the names the payment page reads them by (app/ui3/PaymentUiEventHandler).
    public final CardEditTextView cardNumber;
    /**
     * expiration is set from the same argument as viewCardFilledExpirationDate, so both names
     * always give one AppCompatEditText.
     */
    public final AppCompatEditText expiration;
    public final AppCompatTextView viewCardFilledExpirationDateLabel;
    /**
     * Two image views with no aliases, each stored exactly as passed.
     */
    public final AppCompatImageView viewCardInputMaestroCb;
    public final AppCompatImageView viewCardInputVisaCb;

    /**
     * Six parameters fill eight fields, because the card-number and expiration arguments are each
     * stored twice.
     */
    public ViewCardFilledBinding(ConstraintLayout rootView, CardEditTextView viewCardFilledCardNumber,
            AppCompatEditText viewCardFilledExpirationDate, AppCompatTextView viewCardFilledExpirationDateLabel,
            AppCompatImageView viewCardInputMaestroCb, AppCompatImageView viewCardInputVisaCb) {
        this.rootView = rootView;
        this.viewCardFilledCardNumber = viewCardFilledCardNumber;
        this.viewCardFilledExpirationDate = viewCardFilledExpirationDate;
        // Assigned from the same parameter as the id-named field above it, so cardNumber always
        // matches viewCardFilledCardNumber.
        this.cardNumber = viewCardFilledCardNumber;
        this.expiration = viewCardFilledExpirationDate;
        this.viewCardFilledExpirationDateLabel = viewCardFilledExpirationDateLabel;
        this.viewCardInputMaestroCb = viewCardInputMaestroCb;
        this.viewCardInputVisaCb = viewCardInputVisaCb;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

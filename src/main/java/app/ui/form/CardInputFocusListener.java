// Written from its callers: CardInputView checks a field when it loses focus (0 = number, 1 = expiry date, 2 = the InputFormView its validateCardHolder reads).
package app.ui.form;

import android.view.View;

import com.draririo.ev.msp.views.CardInputView;

/**
 * Focus listener that validates one field of a CardInputView when focus leaves that field. field
 * picks which validation runs, and gaining focus does nothing.
 */
public final class CardInputFocusListener implements View.OnFocusChangeListener {
    public final CardInputView view;
    public final int field;

    public CardInputFocusListener(CardInputView view, int field) {
        this.view = view;
        this.field = field;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        // field is fixed at construction, so a given listener instance always checks the same
        // field.
        switch (field) {
            case 0:
                view.validateCardNumber();
                break;
            case 1:
                view.validateExpirationDate();
                break;
            // Any field value other than 0 or 1, for example 2 or 7, lands here and validates the
            // card holder.
            default:
                view.validateCardHolder();
                break;
        }
    }
}

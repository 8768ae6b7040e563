// Written from its callers: the text watchers of the input views, merged by R8 and picked by kind (5 = CardInputView expiry date, 6 = InputFormView, 7 = InputFormViewApplier, 8 = PasswordInputFormView, 9 = InputFormCreditCardView).
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.domain.BankCard;
import app.ui.adapters.ActivationStatusAdapter;

import com.draririo.ev.msp.views.CardInputView;
import com.draririo.ev.msp.views.InputFormView;
import com.draririo.ev.msp.views.InputFormViewApplier;
import com.draririo.ev.msp.views.PasswordInputFormView;
import com.draririo.ev.msp.views.cardFormat.InputFormCreditCardView;

/**
 * One text watcher shared by five input views, where only afterTextChanged acts. It switches on
 * kind to update owner, which must be that kind's view type or the cast throws. Every kind outside
 * 5 to 8 reaches the credit-card branch, not just 9.
 */
public final class InputTextWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;

    public InputTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 5: {
                // The expiry date goes into the card form (mask 61 keeps every other field).
                CardInputView view = (CardInputView) owner;
                // An empty field is stored as null rather than as an empty string, so the form
                // holds no date.
                String date = s == null || s.length() == 0 ? null : s.toString();
                view.formState = BankCard.copy$default(view.formState, null, date, null, false, null, null, 61);
                // formState is replaced before validation and the listener call, so the listener
                // receives the state holding the new date.
                view.validateExpirationDate();
                if (view.listener != null) {
                    view.listener.invoke(view.formState);
                }
                break;
            }
            case 6: {
                // Typing clears the error look; the listener gets the text while it is valid, else null.
                InputFormView view = (InputFormView) owner;
                // validate(true, false) is the call FocusListener makes while the field has focus,
                // so each edit acts like regaining focus.
                view.validate(true, false);
                view.inputValue = view.isValid() ? InputFormView.editableFactoryOf(view).newEditable(s) : null;
                if (view.listener != null) {
                    view.listener.invoke(view.inputValue);
                }
                break;
            }
            case 7: {
                // The apply button shows while there is text to apply.
                InputFormViewApplier view = (InputFormViewApplier) owner;
                view.resetValidation(false);
                // resetValidation(false) matches FocusListener's call when focus is lost. This
                // kind calls no listener; it keeps savedText, null when empty.
                view.savedText = s == null || s.length() == 0 ? null : Editable.Factory.getInstance().newEditable(s);
                break;
            }
            case 8: {
                // Each rule tag is redrawn against the new password.
                PasswordInputFormView view = (PasswordInputFormView) owner;
                ActivationStatusAdapter adapter = view.adapter;
                adapter.filterValue = String.valueOf(s);
                // The whole list is redrawn because every rule tag depends on the new filterValue.
                adapter.notifyDataSetChanged();
                if (view.listener != null) {
                    view.listener.invoke(s);
                }
                break;
            }
            default: {
                // The number counts once it is non-empty, matches the pattern and is a brand the page takes.
                InputFormCreditCardView view = (InputFormCreditCardView) owner;
                // updateErrorState(true) is FocusListener's call while focused, so typing acts
                // like regaining focus.
                view.updateErrorState(true);
                // Short-circuiting means matches runs on non-empty text only; a number that
                // matches is still refused while isAmexOrDiners is true.
                boolean valid = s != null && s.length() != 0 && view.validator.matches(s) && !view.isAmexOrDiners();
                view.inputValue = valid ? ((Editable.Factory) view.editableFactory.getValue()).newEditable(s) : null;
                if (view.listener != null) {
                    view.listener.invoke(view.inputValue);
                }
                break;
            }
        }
    }
}

// Written from its callers: CardInputView's field listeners (0 = card number, 1 = card holder, 2 = secret code) copy each valid value (or null) into the card form and hand the form on.
package listeners;

import app.binding3.DialogActionBinding;
import app.domain.BankCard;

import com.draririo.ev.msp.views.CardInputView;
import com.draririo.ev.msp.views.cardFormat.InputFormCreditCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Field callback for the card form, with one instance per field index. Each call rebuilds the
 * view's form state with the new text in that field's slot; a number change also updates the card
 * brand. The whole form then goes to the listener.
 */
public final class CardInputFieldListener implements Function1<Object, Unit> {
    public final CardInputView view;
    public final int field;

    public CardInputFieldListener(CardInputView view, int field) {
        this.view = view;
        this.field = field;
    }

    @Override
    public Unit invoke(Object value) {
        String text = value == null ? null : value.toString();
        BankCard form = view.formState;
        switch (field) {
            case 0: {
                // The brand comes with the number; mask 46 keeps expiry, code, register flag and holder.
                DialogActionBinding binding = view.binding;
                // The brand is read before the copy, so after a number change the stored form and
                // view.cardType agree.
                view.cardType = ((InputFormCreditCardView) binding.dialogActionLayoutButton2).getCreditCardType();
                view.formState = BankCard.copy$default(form, text, null, null, false, view.cardType, null, 46);
                break;
            }
            case 1:
                // A null holder is stored as an empty string, so the holder is never null, while a
                // null number does stay null.
                view.formState = BankCard.copy$default(form, null, null, null, false, null, text == null ? "" : text, 31);
                break;
            default:
                view.formState = BankCard.copy$default(form, null, null, text == null ? "" : text, false, null, null, 59);
                break;
        }
        if (view.listener != null) {
            view.listener.invoke(view.formState);
        }
        return Unit.INSTANCE;
    }
}

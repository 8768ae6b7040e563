// Written from its callers: the focus listeners of the input views, merged by R8 and picked by kind (0 = InputFormView, 1 = InputFormViewApplier, 2 = InputFormCreditCardView).
package viewhelpers;

import android.view.View;

import com.draririo.ev.msp.views.InputFormView;
import com.draririo.ev.msp.views.InputFormViewApplier;
import com.draririo.ev.msp.views.cardFormat.InputFormCreditCardView;

/**
 * One focus listener shared by three input views; kind picks what it calls on owner, which must be
 * the matching view type or the cast throws. hasFocus goes to validate for kind 0, to
 * resetValidation for kind 1, and to updateErrorState for any other kind, not just 2.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final int kind;

    public FocusListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                // Errors show once the field is left; focusing it again clears them.
                ((InputFormView) owner).validate(hasFocus, !hasFocus);
                break;
            case 1:
                ((InputFormViewApplier) owner).resetValidation(hasFocus);
                break;
            default:
                ((InputFormCreditCardView) owner).updateErrorState(hasFocus);
                break;
        }
    }
}

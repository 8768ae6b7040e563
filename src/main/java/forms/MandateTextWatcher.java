// Written from its callers: MandateInputView's text watcher for its two fields (0 = first, 1 = second).
package forms;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import app.domain.Mandate;

import com.draririo.ev.msp.views.MandateInputView;

import extensions.ViewExtensions;
import kotlin.text.Regex;

/**
 * Watches one of the mandate view's two fields, chosen by the field index, and checks the whole
 * text against that field's regex after each edit. The result shows or hides the field's error
 * line. It also rebuilds the view's mandate, replacing only this field's parameter. The listener
 * then hears of the change.
 */
public final class MandateTextWatcher implements TextWatcher {
    public final MandateInputView view;
    public final int field;

    public MandateTextWatcher(MandateInputView view, int field) {
        this.view = view;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = String.valueOf(s);
        boolean first = field == 0;
        Regex validator = first ? view.firstValidator : view.secondValidator;
        // matches needs the entire text to fit the pattern; a match on only part of it fails.
        boolean valid = validator.matches(text);
        // The error line of a field shows while it holds text that breaks its rule; an empty field shows none.
        AppCompatTextView error = (AppCompatTextView) (first ? view.dialogBinding.dialogActionLayoutLeftGuideline
                : view.dialogBinding.dialogActionLayoutRightGuideline);
        ViewExtensions.setVisible(error, !valid && !text.isEmpty());
        // An entry that fails the rule is stored as null, so the mandate never carries rejected
        // text.
        String value = valid ? text : null;
        view.mandate = first ? new Mandate(value, view.mandate.secondParameter)
                : new Mandate(view.mandate.firstParameter, value);
        if (view.listener != null) {
            view.listener.onMandateChanged(view.mandate);
        }
    }
}

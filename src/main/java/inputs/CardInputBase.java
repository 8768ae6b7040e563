// Written from its caller CardEditTextView: the base of the card input fields.
package inputs;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract Material text input shared by the card fields. A subclass supplies the error message
 * for its current text. Callers may set skipValidation so a complete entry moves on unchecked.
 * Text changes still run the parent's handling, because the override only forwards to it.
 */
public abstract class CardInputBase extends TextInputEditText {
    /** When set, a complete entry moves focus on without being checked. */
    public boolean skipValidation;

    public CardInputBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Public, so that a subclass that is also a TextWatcher takes it as the watcher's onTextChanged. */
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    /** The message to show for the current text. */
    public abstract String getErrorMessage();
}

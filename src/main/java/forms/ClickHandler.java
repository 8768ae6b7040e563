// Written from its callers: InputFormViewApplier's two button clicks (0 = apply button, 1 = delete button).
package forms;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.draririo.ev.msp.views.InputFormViewApplier;

import extensions.ViewExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action for the input form's two buttons, chosen by the button index. Index 0 hands the
 * saved text to the listener. Any other index clears the field, its end icons and the third
 * button, then tells the listener of the delete.
 */
public final class ClickHandler implements Function0<Unit> {
    public final InputFormViewApplier view;
    public final int button;

    public ClickHandler(InputFormViewApplier view, int button) {
        this.view = view;
        this.button = button;
    }

    @Override
    public Unit invoke() {
        // The cast requires the binding's extra view to be an AppCompatEditText; any other view
        // makes it throw.
        AppCompatEditText editText = (AppCompatEditText) view.viewBinding.extraView;
        if (button == 0) {
            // Apply: the spinner runs and typing stops until the host answers with showValidIcon or showError.
            if (view.savedText != null) {
                // This runs only when text has been saved; with none, tapping apply does nothing
                // at all.
                view.setLoadingState(false);
                if (view.listener != null) {
                    view.listener.onApply(view.savedText.toString());
                }
            }
        } else {
            // Delete: the applied value is dropped and the field is empty again.
            editText.setText(null);
            // Zero ids clear all four compound drawables of the field.
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ViewExtensions.setVisibleOrGone((AppCompatButton) view.viewBinding.tertiaryView, false);
            if (view.listener != null) {
                view.listener.onDelete();
            }
        }
        return Unit.INSTANCE;
    }
}

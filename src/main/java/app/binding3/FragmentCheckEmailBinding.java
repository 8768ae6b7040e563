// Written from its callers (CheckEmailBindingInflater, CheckEmailFragment, CheckEmailActionHandler, OtpDigitWatcher, b_2 kind 28):
// the view binding of fragment_check_email.
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the code check screen: four code inputs, the submit and resend buttons, and the prompt and
 * error texts.
 */
public final class FragmentCheckEmailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton fragmentCheckCodeSubmitBt;
    /**
     * codeDigit1 to codeDigit4 are four separate inputs. Nothing here joins them, so code that
     * needs the whole code reads all four in order.
     */
    public final AppCompatEditText codeDigit1;
    public final AppCompatEditText codeDigit2;
    public final AppCompatEditText codeDigit3;
    public final AppCompatEditText codeDigit4;
    public final AppCompatTextView fragmentCheckEmailTvCheckEmailText;
    /**
     * The error text is its own view, so showing an error means setting this view, separately from
     * the inputs.
     */
    public final AppCompatTextView fragmentCheckEmailTvErrorCode;
    /**
     * An AppCompatButton despite the Tv in its name; go by the type.
     */
    public final AppCompatButton fragmentCheckEmailTvResendCode;

    /**
     * Nine positional parameters, with four same-typed code inputs next to each other. Passing
     * them out of order compiles but scrambles the code.
     */
    public FragmentCheckEmailBinding(ConstraintLayout root, AppCompatButton fragmentCheckCodeSubmitBt, AppCompatEditText codeDigit1,
            AppCompatEditText codeDigit2, AppCompatEditText codeDigit3, AppCompatEditText codeDigit4,
            AppCompatTextView fragmentCheckEmailTvCheckEmailText, AppCompatTextView fragmentCheckEmailTvErrorCode,
            AppCompatButton fragmentCheckEmailTvResendCode) {
        this.root = root;
        this.fragmentCheckCodeSubmitBt = fragmentCheckCodeSubmitBt;
        this.codeDigit1 = codeDigit1;
        this.codeDigit2 = codeDigit2;
        this.codeDigit3 = codeDigit3;
        this.codeDigit4 = codeDigit4;
        this.fragmentCheckEmailTvCheckEmailText = fragmentCheckEmailTvCheckEmailText;
        this.fragmentCheckEmailTvErrorCode = fragmentCheckEmailTvErrorCode;
        this.fragmentCheckEmailTvResendCode = fragmentCheckEmailTvResendCode;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

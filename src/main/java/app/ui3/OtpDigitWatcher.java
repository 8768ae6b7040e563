/*
 * Moves focus across the check-email screen's four one-character code fields, with one watcher per
 * field chosen by position. When a field holds exactly one character, focus moves to the next
 * field, and the last field drops focus. At any other length, focus moves back to the previous
 * field, except at position 0. The submit button refreshes when positions 0 to 2 get a character
 * and on every text change at the last position.
 */
package app.ui3;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding3.FragmentCheckEmailBinding;
import com.draririo.ev.msp.fragments.CheckEmailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OtpDigitWatcher implements TextWatcher {
    /**
     * Picks the field's behavior: 0, 1 and 2 have their own cases, and any other value, including
     * 3, takes the default branch used for the last field.
     */
    public final int position;

    /**
     * Supplies the view binding that holds codeDigit1 to codeDigit4, and also the submit-button
     * refresh.
     */
    public final CheckEmailFragment fragment;

    public OtpDigitWatcher(CheckEmailFragment checkEmailFragment, int position) {
        this.position = position;
        this.fragment = checkEmailFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Example: typing "7" into the field at position 1 refreshes the button and focuses
        // codeDigit3. Deleting it leaves length 0 and focuses codeDigit1 instead.
        switch (this.position) {
            case 0:
                Intrinsics.checkNotNullParameter(editable, "s");
                // The test is for exactly one character, so a longer pasted value is handled like
                // a deletion. At position 0 that other branch does nothing.
                if (editable.length() == 1) {
                    this.fragment.refreshSubmitButton();
                    ((FragmentCheckEmailBinding) this.fragment.getViewBinding()).codeDigit2.requestFocus();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(editable, "s");
                if (editable.length() == 1) {
                    this.fragment.refreshSubmitButton();
                    ((FragmentCheckEmailBinding) this.fragment.getViewBinding()).codeDigit3.requestFocus();
                    return;
                } else {
                    CheckEmailFragment checkEmailFragment = this.fragment;
                    int defaultCode = CheckEmailFragment.DEFAULT_CODE;
                    ((FragmentCheckEmailBinding) checkEmailFragment.getViewBinding()).codeDigit1.requestFocus();
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(editable, "s");
                if (editable.length() == 1) {
                    this.fragment.refreshSubmitButton();
                    ((FragmentCheckEmailBinding) this.fragment.getViewBinding()).codeDigit4.requestFocus();
                    return;
                } else {
                    CheckEmailFragment checkEmailFragment2 = this.fragment;
                    int defaultCode2 = CheckEmailFragment.DEFAULT_CODE;
                    ((FragmentCheckEmailBinding) checkEmailFragment2.getViewBinding()).codeDigit2.requestFocus();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(editable, "s");
                // In the last field a completed digit clears focus instead of moving it. This
                // field's button refresh happens in onTextChanged instead.
                if (editable.length() == 1) {
                    CheckEmailFragment checkEmailFragment3 = this.fragment;
                    int defaultCode3 = CheckEmailFragment.DEFAULT_CODE;
                    ((FragmentCheckEmailBinding) checkEmailFragment3.getViewBinding()).codeDigit4.clearFocus();
                    return;
                } else {
                    CheckEmailFragment checkEmailFragment4 = this.fragment;
                    int defaultCode4 = CheckEmailFragment.DEFAULT_CODE;
                    ((FragmentCheckEmailBinding) checkEmailFragment4.getViewBinding()).codeDigit3.requestFocus();
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Only Kotlin's null-parameter checks run here, and focus handling waits for
        // afterTextChanged.
        switch (this.position) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.position) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            // The last field refreshes on every change, deletions included, because
            // afterTextChanged does not refresh for it.
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                this.fragment.refreshSubmitButton();
                break;
        }
    }
}

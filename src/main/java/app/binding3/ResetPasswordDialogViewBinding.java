// Written from its callers (app/binding2/ResetPasswordBindingInflater builds it; ResetPasswordDialogFragment and ResetPasswordViewBinder read the fields): view binding of reset_password_dialog_view.
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.InputFormView;

/**
 * One InputFormView is held under two names, while the ProgressBar and the two buttons have one
 * field each.
 */
public final class ResetPasswordDialogViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton dialogResetPasswordBackBt;
    public final InputFormView dialogResetPasswordInput;
    /**
     * emailInput and dialogResetPasswordInput are both set from the single email argument, so they
     * are always the same view, and input read through one name matches what was set through the
     * other.
     */
    public final InputFormView emailInput;
    public final ProgressBar dialogResetPasswordLoading;
    public final AppCompatButton dialogResetPasswordValidateBt;

    /**
     * The email parameter's name matches neither field it fills, and its argument is stored in
     * both aliases.
     */
    public ResetPasswordDialogViewBinding(ConstraintLayout rootView, AppCompatButton dialogResetPasswordBackBt,
            InputFormView dialogResetPasswordEmailInput, ProgressBar dialogResetPasswordLoading,
            AppCompatButton dialogResetPasswordValidateBt) {
        this.rootView = rootView;
        this.dialogResetPasswordBackBt = dialogResetPasswordBackBt;
        this.dialogResetPasswordInput = dialogResetPasswordEmailInput;
        this.emailInput = dialogResetPasswordEmailInput;
        this.dialogResetPasswordLoading = dialogResetPasswordLoading;
        this.dialogResetPasswordValidateBt = dialogResetPasswordValidateBt;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

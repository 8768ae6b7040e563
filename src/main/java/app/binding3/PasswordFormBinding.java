/*
 * Stores a ConstraintLayout root, a PasswordInputFormView and a submit button in final fields
 * exactly as passed, without null checks; getRoot returns the ConstraintLayout.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draririo.ev.msp.views.PasswordInputFormView;

import androidx.viewbinding.ViewBinding;

public final class PasswordFormBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * The fields are public and final, so callers read them directly and cannot rebind them after
     * construction.
     */
    public final PasswordInputFormView passwordForm;
    public final AppCompatButton submitButton;

    public PasswordFormBinding(ConstraintLayout rootLayout, PasswordInputFormView passwordForm,
                               AppCompatButton submitButton) {
        this.rootLayout = rootLayout;
        this.passwordForm = passwordForm;
        this.submitButton = submitButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

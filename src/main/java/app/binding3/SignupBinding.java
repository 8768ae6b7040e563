// Written from its callers (app/ui3/SignupBindingInflater builds it; SignUpFragment and SignUpFragmentObserver read the fields): view binding of fragment_signup.
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.InputFormView;
import com.draririo.ev.msp.views.PasswordInputFormView;

/**
 * emailForm and emailAddressInputForm are the same InputFormView, bound from one argument, while
 * the password form, submit button and terms list have one field each.
 */
public final class SignupBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final InputFormView emailForm;
    public final InputFormView emailAddressInputForm;
    public final PasswordInputFormView passwordForm;
    public final AppCompatButton fragmentSignUpSubmitBt;
    public final RecyclerView termsList;

    /**
     * All five arguments are stored without null checks and never reassigned, so a null view shows
     * up only when the field that holds it is used.
     */
    public SignupBinding(ConstraintLayout rootView, InputFormView emailAddress, PasswordInputFormView password,
            AppCompatButton submitButton, RecyclerView terms) {
        this.rootView = rootView;
        this.emailForm = emailAddress;
        this.emailAddressInputForm = emailAddress;
        this.passwordForm = password;
        this.fragmentSignUpSubmitBt = submitButton;
        this.termsList = terms;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

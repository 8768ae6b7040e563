/*
 * Wraps a login fragment reference that is set once in the constructor and never changed.
 */
package app.ui3;

import com.draririo.ev.msp.fragments.LoginFragment;

public final class LoginFragmentHolder {
    public final LoginFragment fragment;

    public LoginFragmentHolder(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }
}

// Written from its caller (SignUpViewModel3 reports its screen as BaseViewModel(AuthPage.IDENTITY, SIGN_UP)).
package app.navigation;

import app.auth.CardInfoFetchTask;

/** The sign-up pages, as screen names. */
public enum AuthPage implements CardInfoFetchTask {
    /**
     * The sole constant, so values() returns one element and every AuthPage is IDENTITY.
     */
    IDENTITY
}

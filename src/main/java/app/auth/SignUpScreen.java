// Written from its callers (SimpleViewModel2, SignUpViewModel, SignUpViewModel2 report the sign-up screens as BaseViewModel(SignUpScreen.INSTANCE, SIGN_UP)).
package app.auth;

/** The screen name of the sign-up screens. */
public final class SignUpScreen implements CardInfoFetchTask {
    /**
     * The private constructor below keeps this the only instance, and view events log it as
     * SignUpScreen.
     */
    public static final SignUpScreen INSTANCE = new SignUpScreen();

    private SignUpScreen() {
    }
}

// Written from its callers (ActivateEmailViewModel reports it as its screen name to BaseViewModel).
package app.auth;

import cta.state.CtaState;

public final class ActivateEmailScreen extends CtaState {
    /**
     * Created once when the class loads, so every use shares this one object.
     */
    public static final ActivateEmailScreen INSTANCE = new ActivateEmailScreen();
}

// Written from its callers (LanguageViewModel reports its screen as BaseViewModel(LanguageScreen.INSTANCE, AuthAction.SETTINGS)).
package app.screen;

import app.auth.CardInfoFetchTask;

public final class LanguageScreen implements CardInfoFetchTask {
    public static final LanguageScreen INSTANCE = new LanguageScreen();

    /**
     * Private, so INSTANCE stays the only language screen object and callers can compare it by
     * reference.
     */
    private LanguageScreen() {
    }
}

// Written from its callers (ProfileViewModel2 reports its screen as BaseViewModel(ProfileScreen.INSTANCE, PROFILE)).
package app.screen;

import app.auth.CardInfoFetchTask;

/**
 * Holds no state; the private constructor below makes INSTANCE the sole value, which callers pass
 * as the screen identity.
 */
public final class ProfileScreen implements CardInfoFetchTask {
    public static final ProfileScreen INSTANCE = new ProfileScreen();

    private ProfileScreen() {
    }
}

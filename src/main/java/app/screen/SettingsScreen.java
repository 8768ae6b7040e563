// Written from its callers (SettingsViewModel2 reports its screen as BaseViewModel(SettingsScreen.INSTANCE, SETTINGS)).
package app.screen;

import app.auth.CardInfoFetchTask;

/** The screen name of the settings screen. */
public final class SettingsScreen implements CardInfoFetchTask {
    public static final SettingsScreen INSTANCE = new SettingsScreen();

    /**
     * Private, so INSTANCE stays the only settings screen object and identity checks against it
     * hold.
     */
    private SettingsScreen() {
    }
}

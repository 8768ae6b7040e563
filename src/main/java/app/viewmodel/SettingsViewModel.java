/*
 * Adds nothing to its base view model, which gets both arguments null.
 */
package app.viewmodel;

import app.ui2.BaseViewModel;

public final class SettingsViewModel extends BaseViewModel {

    public SettingsViewModel() {
        super(null, null);
    }
}

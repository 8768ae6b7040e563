/*
 * Builds defaultOptions once when the class loads: a BundleCompat created with false, then passed
 * to AppModule.INSTANCE to be configured.
 */
package app.di;

import bundle.BundleCompat;

public abstract class SettingsHolder {
    public static final BundleCompat defaultOptions;

    static {
        AppModule configure = AppModule.INSTANCE;
        BundleCompat options = new BundleCompat(false);
        configure.invoke(options);
        defaultOptions = options;
    }
}

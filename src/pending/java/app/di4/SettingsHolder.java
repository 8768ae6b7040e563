package app.di4;

import config.Options;

public abstract class SettingsHolder {

    /**
     * Set once at class load; every reader shares this instance.
     */
    public static final Options options;

    static {
        AppModule module = AppModule.INSTANCE;
        Options created = new Options(false);
        // the module fills in the freshly created options
        module.invoke(created);
        options = created;
    }
}

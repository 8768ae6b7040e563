/*
 * Exposes one shared AppConfigCompanion instance through the static Companion field.
 */
package app.config;

public abstract class AppConfig {

    public static final AppConfigCompanion Companion = new AppConfigCompanion();
}

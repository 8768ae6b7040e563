// Written from its callers: the chapter a screen reports with its view events (BaseViewModel(name, chapter)).
package app.auth;

/**
 * Constants print by name, so a view event logs, for example, chapter: PROFILE.
 */
public enum AuthAction {
    SIGN_UP,
    SETTINGS,
    MAP,
    LANDING_PAGE,
    POP_UP,
    PROFILE
}

// Written from its caller (UserCollector2 mode 0): the signed-in user could not be loaded.
package app.ui.event;

/**
 * Signal with no data. The private constructor leaves INSTANCE as the only instance, so it can be
 * matched by identity.
 */
public final class UserLoadError {
    public static final UserLoadError INSTANCE = new UserLoadError();

    private UserLoadError() {
    }
}

// Written from its callers (ResetPasswordFragment posts it on the up button when a user is cached; ResetPasswordActionHandler,
// which names it ResetPasswordClose, closes the screen).
package app.ui.event;

public final class NavigateToProfile extends SecondaryEvent {
    /**
     * The shared instance. The implicit public constructor allows others, which would not equal
     * this one.
     */
    public static final NavigateToProfile INSTANCE = new NavigateToProfile();
}

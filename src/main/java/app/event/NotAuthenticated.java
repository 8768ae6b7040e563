// Written from its callers (AuthCheckViewModel): a one-shot screen event without data.
package app.event;

/**
 * INSTANCE is the only instance because the constructor is private; without an equals override,
 * these events compare by identity.
 */
public final class NotAuthenticated {
    public static final NotAuthenticated INSTANCE = new NotAuthenticated();

    private NotAuthenticated() {
    }

    @Override
    public String toString() {
        return "NotAuthenticated";
    }
}

// Written from its callers (AuthCheckViewModel): a one-shot screen event without data.
package app.event;

/**
 * There is one shared instance behind a private constructor, so observers can compare these events
 * by identity; toString returns the event's name.
 */
public final class Authenticated {
    public static final Authenticated INSTANCE = new Authenticated();

    private Authenticated() {
    }

    @Override
    public String toString() {
        return "Authenticated";
    }
}

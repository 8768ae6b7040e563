/*
 * Payload-free LanguageEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class ToggleEventNone extends LanguageEvent {
    public static final ToggleEventNone INSTANCE = new ToggleEventNone();
}

/*
 * Payload-free SealedUiEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class ClickEventPrimary extends SealedUiEvent {
    public static final ClickEventPrimary INSTANCE = new ClickEventPrimary();
}

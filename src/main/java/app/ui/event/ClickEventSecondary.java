/*
 * Payload-free SealedUiEvent reused via INSTANCE; with no equals override, equality is object
 * identity.
 */
package app.ui.event;

public final class ClickEventSecondary extends SealedUiEvent {
    public static final ClickEventSecondary INSTANCE = new ClickEventSecondary();
}

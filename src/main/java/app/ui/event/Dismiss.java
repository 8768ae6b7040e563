package app.ui.event;

/**
 * Stateless event; use the shared INSTANCE.
 */
public final class Dismiss extends UiEvent {

    public static final Dismiss INSTANCE = new Dismiss();
}

/*
 * A NavigateEvent subtype that carries no data, used through its shared INSTANCE field.
 */
package app.ui.event;

public final class ResetState extends NavigateEvent {
    public static final ResetState INSTANCE = new ResetState();
}

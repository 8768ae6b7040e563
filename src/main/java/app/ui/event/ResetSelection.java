/*
 * Field-less CardEvent subclass offered through one shared static INSTANCE.
 */
package app.ui.event;

public final class ResetSelection extends CardEvent {

    public static final ResetSelection INSTANCE = new ResetSelection();
}

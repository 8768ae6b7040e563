/*
 * A ViewEvent subtype that carries no data, used through its shared INSTANCE field.
 */
package app.ui.event;

public final class DisplayNothing extends ViewEvent {
    public static final DisplayNothing INSTANCE = new DisplayNothing();
}

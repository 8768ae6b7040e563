/*
 * A PageEvent subtype that carries no data, used through its shared INSTANCE field.
 */
package app.ui.event;

public final class NavigateHome extends PageEvent {
    public static final NavigateHome INSTANCE = new NavigateHome();
}

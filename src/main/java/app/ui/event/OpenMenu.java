/*
 * Field-less MenuEvent subclass offered through one shared static INSTANCE.
 */
package app.ui.event;

public final class OpenMenu extends MenuEvent {

    public static final OpenMenu INSTANCE = new OpenMenu();
}

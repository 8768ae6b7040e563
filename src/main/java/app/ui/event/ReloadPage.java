/*
 * Field-less CardEvent subclass offered through one shared static INSTANCE.
 */
package app.ui.event;

public final class ReloadPage extends CardEvent {

    public static final ReloadPage INSTANCE = new ReloadPage();
}

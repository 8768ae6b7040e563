/*
 * Field-less DisplayEvent subclass offered through one shared static INSTANCE.
 */
package app.ui.event;

public final class ClearMandate extends DisplayEvent {

    public static final ClearMandate INSTANCE = new ClearMandate();
}

/*
 * Field-less FilterEvent subclass offered through one shared static INSTANCE.
 */
package app.ui.event;

public final class ClearSession extends FilterEvent {

  public static final ClearSession INSTANCE = new ClearSession();
}

/*
 * Field-less PageEvent subclass offered through one shared static INSTANCE.
 */
package app.ui.event;

public final class CloseDialog extends PageEvent {

  public static final CloseDialog INSTANCE = new CloseDialog();
}

/*
 * Field-less PageEvent subclass offered through one shared static INSTANCE.
 */
package app.ui.event;

public final class BackNavigation extends PageEvent {

  public static final BackNavigation INSTANCE = new BackNavigation();
}

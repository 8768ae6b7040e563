/*
 * Field-less FileEvent subclass offered through one shared static INSTANCE.
 */
package app.ui.event;

public final class Initialize extends FileEvent {

  public static final Initialize INSTANCE = new Initialize();
}

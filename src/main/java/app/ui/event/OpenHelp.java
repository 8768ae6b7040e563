/*
 * Field-less HelpEvent subclass offered through one shared static INSTANCE.
 */
package app.ui.event;

public final class OpenHelp extends HelpEvent {
  public static final OpenHelp INSTANCE = new OpenHelp();
}

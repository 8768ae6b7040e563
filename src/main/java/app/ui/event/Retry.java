/*
 * Field-less UiEvent subclass offered through one shared static INSTANCE.
 */
package app.ui.event;

public final class Retry extends UiEvent {

  public static final Retry INSTANCE = new Retry();
}

/*
 * Field-less ErrorMessageEvent2 subclass offered through one shared static INSTANCE.
 */
package app.ui.event;

public final class HideErrorMessage extends ErrorMessageEvent2 {

    public static final HideErrorMessage INSTANCE = new HideErrorMessage();
}

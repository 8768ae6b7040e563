/*
 * A DialogState subtype that carries no data, used through its shared INSTANCE field.
 */
package app.ui.event;

public final class DismissPopup extends DialogState {
    public static final DismissPopup INSTANCE = new DismissPopup();
}

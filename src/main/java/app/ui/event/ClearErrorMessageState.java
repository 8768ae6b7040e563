/*
 * Stateless UiEvent subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ClearErrorMessageState extends UiEvent {

    public static final ClearErrorMessageState INSTANCE = new ClearErrorMessageState();
}

/*
 * Stateless UiEvent subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ClearErrorState extends UiEvent {

    public static final ClearErrorState INSTANCE = new ClearErrorState();
}

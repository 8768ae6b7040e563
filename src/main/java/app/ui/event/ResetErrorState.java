/*
 * Stateless UiEvent subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ResetErrorState extends UiEvent {

    public static final ResetErrorState INSTANCE = new ResetErrorState();
}

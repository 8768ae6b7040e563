/*
 * A ViewEvent subtype that carries no data, used through its shared INSTANCE field.
 */
package app.ui.event;

public final class DismissLoading extends ViewEvent {
    public static final DismissLoading INSTANCE = new DismissLoading();
}

/*
 * A location event that declares no fields, used through the single shared INSTANCE.
 */
package app.ui.event;

public final class DefaultLocationEvent extends LocationEvent {
    public static final DefaultLocationEvent INSTANCE = new DefaultLocationEvent();
}

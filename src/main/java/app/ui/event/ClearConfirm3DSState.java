/*
 * Stateless DisplayEvent subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ClearConfirm3DSState extends DisplayEvent {

    public static final ClearConfirm3DSState INSTANCE = new ClearConfirm3DSState();
}

/*
 * Stateless CardEvent subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ResetEditNameState extends CardEvent {

    public static final ResetEditNameState INSTANCE = new ResetEditNameState();
}

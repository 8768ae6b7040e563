/*
 * Stateless CardScreenEvent subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ResetEnableState extends CardScreenEvent {

    public static final ResetEnableState INSTANCE = new ResetEnableState();
}

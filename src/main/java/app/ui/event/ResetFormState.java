/*
 * Stateless TertiaryEvent subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ResetFormState extends TertiaryEvent {

    public static final ResetFormState INSTANCE = new ResetFormState();
}

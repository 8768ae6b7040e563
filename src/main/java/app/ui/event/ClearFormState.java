/*
 * Stateless TertiaryEvent subtype with no fields, shared through the INSTANCE constant.
 */
package app.ui.event;

public final class ClearFormState extends TertiaryEvent {

    public static final ClearFormState INSTANCE = new ClearFormState();
}

/*
 * An ErrorEvent2 subtype that carries no data, used through its shared INSTANCE field.
 */
package app.ui.event;

public final class DismissCardDetails extends ErrorEvent2 {
    public static final DismissCardDetails INSTANCE = new DismissCardDetails();
}

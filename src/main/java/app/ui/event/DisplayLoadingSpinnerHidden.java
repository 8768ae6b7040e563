/*
 * A pay-button event that declares no fields, used only through its shared INSTANCE.
 */
package app.ui.event;

public final class DisplayLoadingSpinnerHidden extends PayButtonEvent {
    public static final DisplayLoadingSpinnerHidden INSTANCE = new DisplayLoadingSpinnerHidden();
}

// Written from its callers: the common parent type of the screen events DisplayLoadingSpinnerHidden, ManagePayButton.
package app.ui.event;

/**
 * Abstract and empty, so its subclasses carry the data.
 */
public abstract class PayButtonEvent {
}

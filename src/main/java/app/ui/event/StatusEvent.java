// Written from its callers: the common parent type of the screen events DisplayErrorMessageAlert, DisplayLoadingSpinner.
package app.ui.event;

/**
 * Abstract grouping type with no members; a handler can branch on it and then on the subtype.
 */
public abstract class StatusEvent {
}

// Written from its callers: the common parent type of the screen events CheckUsingUserBadge, DisplayErrorMessage, HideErrorMessage, LoadChargingStation, LoadEvse.
package app.ui.event;

/**
 * Holds nothing and is abstract, so only its subclasses are ever posted.
 */
public abstract class ErrorMessageEvent2 {
}

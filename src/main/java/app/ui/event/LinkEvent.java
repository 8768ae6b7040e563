// Written from its callers: the common parent type of the screen events ClickOnCostDescriptionLink2, UpdateSelectedConnector.
package app.ui.event;

/**
 * No members, so its subclasses are told apart by concrete type.
 */
public abstract class LinkEvent {
}

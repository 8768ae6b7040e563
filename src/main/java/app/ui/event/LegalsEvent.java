// Written from its callers: the common parent type of the screen events DisplayErrorMessageRes, DisplayInformationLegalsItemsUpdated.
package app.ui.event;

/**
 * An abstract base without members, so only subclasses hold the event data.
 */
public abstract class LegalsEvent {
}

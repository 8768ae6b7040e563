// Written from its callers: the common parent type of the screen events ChangeEventDone, ChangeEventNone, DisplayHandlingErrorMessage, DisplayLoadingFlag.
package app.ui.event;

/**
 * Empty parent type: it carries no data and only groups its subclasses.
 */
public abstract class ChangeEvent {
}

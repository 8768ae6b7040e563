// Written from its callers: the common parent type of the screen events DisplayCancelButton, DisplayErrorMessageById2.
package app.ui.event;

/**
 * Abstract with no members, so subclasses carry all data.
 */
public abstract class MessageEvent {
}

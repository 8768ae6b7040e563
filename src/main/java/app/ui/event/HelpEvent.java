// Written from its callers: the common parent type of the screen events OpenHelp.
package app.ui.event;

/**
 * Abstract with no members, so only its subclasses carry data.
 */
public abstract class HelpEvent {
}

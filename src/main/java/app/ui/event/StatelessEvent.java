// Written from its callers: the common parent type of the screen events PrimaryStatelessEvent, SecondaryStatelessEvent.
package app.ui.event;

/**
 * Member-less abstract parent of the stateless events; it only groups them for a single observer
 * type.
 */
public abstract class StatelessEvent {
}

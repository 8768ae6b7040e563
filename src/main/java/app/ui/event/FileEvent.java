// Written from its callers: the common parent type of the screen events CreateFile, Initialize.
package app.ui.event;

/**
 * An empty abstract base, so each posted event is one of its subclasses.
 */
public abstract class FileEvent {
}

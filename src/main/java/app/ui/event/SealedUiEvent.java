/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package app.ui.event;

public abstract class SealedUiEvent {
}

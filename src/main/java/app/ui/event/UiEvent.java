/*
 * An empty abstract base type that declares no fields or methods.
 */
package app.ui.event;

public abstract class UiEvent {
}

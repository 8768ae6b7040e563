// Written from its caller (HomeStateHandler shows the technical-error snackbar for it): a one-shot error event.
package app.ui.event

/**
 * Singleton signal with no data; receivers match it by type alone.
 */
object ShowErrorEvent

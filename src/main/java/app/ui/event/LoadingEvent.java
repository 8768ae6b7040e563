// Written from its callers: the common parent type of the screen events DisplayLoadingOverlay.
package app.ui.event;

/**
 * An empty abstract base, also the parent of InfraScannedEvent and ScanFailedEvent.
 */
public abstract class LoadingEvent {
}

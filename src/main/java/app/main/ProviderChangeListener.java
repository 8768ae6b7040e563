/*
 * Receives the state flag of each non-null provider-state event that LocationTracker observes.
 */
package app.main;

public interface ProviderChangeListener {
    void onProviderStateChanged(boolean isDisabled);
}

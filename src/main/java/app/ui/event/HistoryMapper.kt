// Written from its callers (app/main/ProviderStateReceiver: HistoryMapper(gpsOn || networkOn) posted on providerState;
// app/ui3/FragmentEventHandler kind 19 reads the same event as ProviderStateChanged(state)).
package app.ui.event

/** The location providers changed: [state] is true while GPS or network location is on. */
data class HistoryMapper(@JvmField val state: Boolean)

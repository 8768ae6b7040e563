// Written from its callers (PurchasesViewModel2's collectors post it, ChargeMonitoringEventHandler reads flag): the charge
// monitoring screen's loading state.
package app.ui.event

/**
 * A SealedUiEvent subclass whose only state is flag, so equal flags make equal events.
 */
data class LoadingUiState(@JvmField val flag: Boolean) : SealedUiEvent()

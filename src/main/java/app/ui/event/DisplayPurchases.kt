// Written from its callers (ChargeMonitoringCollector posts the purchases it loaded): the charges to show on the charge
// monitoring screen.
package app.ui.event

/**
 * items is List<*>, so the charge list casts each entry.
 */
data class DisplayPurchases(@JvmField val items: List<*>) : SealedUiEvent()

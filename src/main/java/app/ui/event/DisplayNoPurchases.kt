// Written from its callers (ChargeMonitoringCollector, after a charge was stopped): no charge left to show.
package app.ui.event

/**
 * A data-free singleton, matched by identity.
 */
object DisplayNoPurchases : SealedUiEvent()

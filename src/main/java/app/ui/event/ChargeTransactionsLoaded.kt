// Written from its callers (ChargeResultCollector posts the charges still in progress after a stop request).
package app.ui.event

data class ChargeTransactionsLoaded(@JvmField val items: List<*>) : SealedUiEvent()

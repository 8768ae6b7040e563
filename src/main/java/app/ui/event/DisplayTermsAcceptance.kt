// Written from its callers (PaymentInfoCollector kind 4: terms the user still has to accept, shown from the map).
package app.ui.event

/**
 * terms is Any?, so the map screen casts it before use.
 */
data class DisplayTermsAcceptance(@JvmField val terms: Any?) : LocationEvent()

// Written from its callers (app/viewmodel/DefaultCoordinatesCoroutine posts it; the address form shows them as suggestions).
package app.ui.event

/**
 * predictions is List<Any>, so the form casts each entry itself.
 */
data class AddressPredictionsLoaded(@JvmField val predictions: List<Any>) : AddressEvent()

/*
 * Fetches locations for the owner's locationFilter and passes each emitted item to a
 * LocationsCollector built from this object's three settings.
 */
package app.viewmodel

class ChargingLocationFilterCollector
constructor(
    private val owner: ChargingMapViewModel,
    private val enabled : Boolean,
    private val query : String?,
    private val flag : Boolean,
) {
    // A new collector is made for each item, so no state carries over between items.
    private suspend fun handleItem(it: Any?) = LocationsCollector(owner, enabled, query, flag).emit(it)

    suspend fun collectLocations() {
        owner.locationFilter
            .let {
                owner.fetchLocation.fetchLocations(it)
            }
            .collect {
                handleItem(it)
            }
    }
}

// Written from its caller (app/account/FilteredPreferenceEmitter: LocationsResult(list, includeEmpty)).
package app.locations

/** A list of locations and whether an empty list is still to be shown. */
data class LocationsResult(val locations: List<*>, val includeEmpty: Boolean)

// Written from its callers (LocationsCollector: a periodic refresh that fails with it marks every location's availability unknown).
package app.error

/**
 * It has no message or cause, so callers recognise it by type alone.
 */
class LocationNotFoundException : Exception()

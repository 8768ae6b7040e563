// Written from its callers (ChargingMapViewModel): a one-shot map screen event without data.
package app.ui.event

/**
 * One shared instance with no fields, matched by identity.
 */
object ClearMapState

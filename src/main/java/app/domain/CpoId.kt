// Written from its callers (Location, LocationMapper2, ClusterStyleLoader, whose icon prefix reads the ordinal: 0 amp, 1 te, 2 default).
package app.domain

/**
 * Ordinals 0, 1 and 2 follow this order, so reordering changes the icon prefixes.
 */
enum class CpoId {
    Amp,
    TE,
    Unknown
}

// Written from its callers (Location.locationType, LocationMapper2, LocationsLoad's copy(dataSource = ...)).
package app.domain

/**
 * Two constants with no data; every location carries exactly one of them.
 */
enum class DataSource {
    INTERNAL,
    EXTERNAL
}

// Written from its callers (Connector, Evse, connector and EVSE status mappers).
package app.domain

/**
 * Four constants with no data, compared by identity because enums are singletons.
 */
enum class ConnectorStatus {
    AVAILABLE,
    OCCUPIED,
    UNAVAILABLE,
    UNKNOWN
}

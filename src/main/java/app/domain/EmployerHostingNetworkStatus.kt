// Written from its callers (EmployerHostingNetworkMapper maps the model status to IN_PROGRESS, CONFIRMED or UNKNOWN; the hosting adapter and collector compare with ACTIVE, UNVERIFIED and CONFIRMED).
package app.domain

/**
 * Five constants with no data, compared by identity; declaration order sets their ordinals from 0
 * to 4.
 */
enum class EmployerHostingNetworkStatus {
    IN_PROGRESS,
    CONFIRMED,
    ACTIVE,
    UNVERIFIED,
    UNKNOWN
}

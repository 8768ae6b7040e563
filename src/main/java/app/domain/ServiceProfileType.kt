// Written from its callers (ServiceProfile; EvseMapper maps by valueOf(ServiceProfileTypeModel.name())).
package app.domain

/**
 * The names must equal the model's, since valueOf throws IllegalArgumentException on an unknown
 * name.
 */
enum class ServiceProfileType {
    ACCESS_TOKEN,
    EVSE_RESERVATION,
    REMOTE_CHARGE_TRANSACTION
}

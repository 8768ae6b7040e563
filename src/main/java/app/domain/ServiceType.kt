// Written from its callers (OrderItem; OrderMapper maps OrderItemServiceTypeModel to ACCESS_TOKEN, ACCESS_TOKEN_RENEW or UNKNOWN).
package app.domain

/**
 * Three constants; UNKNOWN takes any service type that is neither of the access-token kinds.
 */
enum class ServiceType {
    ACCESS_TOKEN,
    ACCESS_TOKEN_RENEW,
    UNKNOWN
}

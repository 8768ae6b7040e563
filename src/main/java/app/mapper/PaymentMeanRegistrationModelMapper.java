// Written from its callers (PaymentMeanRepository holds it and calls nothing on it).
package app.mapper;

/**
 * Has no fields, so constructing it allocates an object holding nothing.
 */
public final class PaymentMeanRegistrationModelMapper {
}

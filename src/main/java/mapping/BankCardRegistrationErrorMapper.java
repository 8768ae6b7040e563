// Written from its callers (BankCardMapperHolder holds it as bankCardRegistrationErrorModelMapper and calls nothing on it; DI builds BankCardRegistrationErrorMapper()).
package mapping;

/**
 * Empty class: an instance carries no state and no behaviour.
 */
public final class BankCardRegistrationErrorMapper {
}

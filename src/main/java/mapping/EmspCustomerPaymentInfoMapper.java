// Written from its callers (EmspCustomerMapper holds it as emspCustomerPaymentInfoModelMapper and calls nothing on it; DI builds EmspCustomerPaymentInfoMapper()).
package mapping;

/**
 * Empty final class with no fields and no methods.
 */
public final class EmspCustomerPaymentInfoMapper {
}

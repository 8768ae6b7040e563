// Written from its callers (OrderMapper holds it as fiservPaymentDetailsMapper and calls nothing on it).
package app.mapper.fiserv;

/**
 * Declares no fields or methods; instances compare only by identity.
 */
public final class FiservPaymentDetailsMapper {
}

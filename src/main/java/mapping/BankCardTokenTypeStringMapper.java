// Written from its callers (BankCardTokenStringMapper holds it as bankCardTokenTypeStringMapper and calls nothing on it; DI builds BankCardTokenTypeStringMapper()).
package mapping;

/**
 * Member-less final class; an instance holds nothing and does nothing.
 */
public final class BankCardTokenTypeStringMapper {
}

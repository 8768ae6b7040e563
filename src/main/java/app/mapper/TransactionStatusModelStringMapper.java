// Written from its callers (AccountRepository holds it and calls nothing on it; DI builds TransactionStatusModelStringMapper()).
package app.mapper;

/**
 * With no members, its toString and hashCode come from Object.
 */
public final class TransactionStatusModelStringMapper {
}

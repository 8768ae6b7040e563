// Written from its callers (AccountRepository holds it as businessValidationEmailModelMapper and calls nothing on it; DI builds Builder()).
package app.mapper;

/**
 * Stateless and memberless; any two instances differ only by identity.
 */
public final class Builder {
}

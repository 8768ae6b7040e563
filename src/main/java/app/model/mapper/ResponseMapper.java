// Written from its callers (TermsAcceptanceMapper holds it as termsTypeModelMapper; DI builds ResponseMapper()).
package app.model.mapper;

/**
 * Stateless and memberless; any two instances differ only by identity.
 */
public final class ResponseMapper {
}

// Written from its callers (UserAuthenticationMapper holds it as activationCanalModelMapper and calls nothing on it; DI builds ActivationCanalModelMapper()).
package app.mapper;

/**
 * Stateless and memberless; any two instances differ only by identity.
 */
public final class ActivationCanalModelMapper {
}

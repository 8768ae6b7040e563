// Written from its callers (UserAuthenticationMapper holds it as authenticationTypeMapper and calls nothing on it; DI builds AuthenticationTypeMapper()).
package app.mapper;

/**
 * Final and empty, so it cannot be subclassed to add behavior.
 */
public final class AuthenticationTypeMapper {
}

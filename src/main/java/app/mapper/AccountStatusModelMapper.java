// Written from its callers (UserModelMapper holds it as accountStatusModelMapper and calls nothing on it; DI builds AccountStatusModelMapper()).
package app.mapper;

/**
 * Declares no fields or methods; instances compare only by identity.
 */
public final class AccountStatusModelMapper {
}

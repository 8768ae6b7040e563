// Written from its callers (ProductModelMapper holds it as productTypeMapper and calls nothing on it; DI builds RequestParser()).
package app.mapper;

/**
 * Declares no fields or methods; instances compare only by identity.
 */
public final class RequestParser {
}

// Written from its callers (EmployerHostingNetworkMapper holds it and calls nothing on it).
package app.mapper;

/**
 * Declares no fields or methods; instances compare only by identity.
 */
public final class EmployerHostingNetworkStatusModelMapper {
}

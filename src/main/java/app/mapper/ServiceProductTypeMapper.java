// Written from its callers (ServiceProductMapper holds it as serviceProductTypeModelMapper and calls nothing on it).
package app.mapper;

/**
 * Final and empty, so it cannot be subclassed to add behavior.
 */
public final class ServiceProductTypeMapper {
}

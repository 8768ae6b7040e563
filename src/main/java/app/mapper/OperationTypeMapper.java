// Written from its callers (ActivationDataMapper holds it as operationTypeModelMapper and calls nothing on it).
package app.mapper;

/**
 * Final and empty, so it cannot be subclassed to add behavior.
 */
public final class OperationTypeMapper {
}

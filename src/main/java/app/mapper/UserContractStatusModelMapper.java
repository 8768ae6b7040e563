/*
 * Declares an empty final mapper class with no fields or methods.
 */
package app.mapper;

public final class UserContractStatusModelMapper {
}

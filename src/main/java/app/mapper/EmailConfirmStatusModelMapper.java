// Written from its callers (UserModelMapper holds it as emailConfirmStatusModelMapper and calls nothing on it; DI builds EmailConfirmStatusModelMapper()).
package app.mapper;

/**
 * Empty final class; new instances carry no data and no behavior.
 */
public final class EmailConfirmStatusModelMapper {
}

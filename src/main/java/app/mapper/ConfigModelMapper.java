// Written from its callers (ConfigRepository holds it as mapper and calls nothing on it; DI builds ConfigModelMapper()).
package app.mapper;

/**
 * Its empty body leaves just the implicit public no-argument constructor.
 */
public final class ConfigModelMapper {
}

// Written from its callers (app/di4 DefinitionLambda builds CountryCodeModelMapper(); app/flows/CountryCodeRepository holds it as mapper and calls nothing on it).
package app.mapper;

/**
 * Final and empty, so it cannot be subclassed to add behavior.
 */
public final class CountryCodeModelMapper {
}

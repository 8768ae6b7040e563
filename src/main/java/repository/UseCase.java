// Written from its caller (app/sync/CountryCodeProvider implements it with no overridden member): a use-case marker.
package repository;

/**
 * A marker interface with no members, so implementing it adds nothing to fulfil.
 */
public interface UseCase {
}

// Written from its callers (AccountRepository holds it as passwordPayloadModelMapper and calls nothing on it).
package app.mapper;

/**
 * Stateless and memberless; any two instances differ only by identity.
 */
public final class FileStore {
}

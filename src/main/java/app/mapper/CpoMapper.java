// Written from its callers (LocationMapper2 holds it as cpoMapper and calls nothing on it).
package app.mapper;

/**
 * Has no fields, so constructing it allocates an object holding nothing.
 */
public final class CpoMapper {
}

// Written from its callers (OrderRepository holds it and calls nothing on it).
package app.mapper;

/**
 * Empty final class; new instances carry no data and no behavior.
 */
public final class UpdateOrderModelMapper {
}

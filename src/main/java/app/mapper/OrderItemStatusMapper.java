/*
 * An empty final class whose instances carry no state.
 */
package app.mapper;

public final class OrderItemStatusMapper {

}

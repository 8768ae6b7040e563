// Written from its callers (OrderItemMapper holds it as orderItemServiceTypeMapper and calls nothing on it; DI builds SyncTaskRunner()).
package app.mapper;

/**
 * Has no fields, so constructing it allocates an object holding nothing.
 */
public final class SyncTaskRunner {
}

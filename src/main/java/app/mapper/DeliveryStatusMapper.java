// Written from its callers (OrderMapper holds it as deliveryStatusMapper and calls nothing on it; DI builds DeliveryStatusMapper()).
package app.mapper;

/**
 * With no members, its toString and hashCode come from Object.
 */
public final class DeliveryStatusMapper {
}

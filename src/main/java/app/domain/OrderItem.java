/*
 * Immutable order line with an id, a service type and a delivery status, compared, hashed and
 * printed over all three fields.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItem {
    public final String id;
    public final ServiceType serviceType;
    public final ItemDeliveryStatus deliveryStatus;

    public OrderItem(String id2, ServiceType serviceType2, ItemDeliveryStatus deliveryStatus2) {
        this.id = id2;
        this.serviceType = serviceType2;
        this.deliveryStatus = deliveryStatus2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderItem)) {
            return false;
        }
        OrderItem other2 = (OrderItem) other;
        // id uses a null-safe equals, while the two type fields are compared by reference.
        if (!Intrinsics.areEqual(this.id, other2.id) || this.serviceType != other2.serviceType || this.deliveryStatus != other2.deliveryStatus) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All three fields are dereferenced, so hashing needs them non-null. With hashes a, b and
        // c the result is (a*31 + b)*31 + c.
        return this.deliveryStatus.hashCode() + ((this.serviceType.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "OrderItem(id=" + this.id + ", serviceType=" + this.serviceType + ", deliveryStatus=" + this.deliveryStatus + ")";
    }
}

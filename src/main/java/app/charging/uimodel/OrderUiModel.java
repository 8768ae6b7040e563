package app.charging.uimodel;

import app.domain.Order;
import app.domain.OrderItem;
import app.domain.OrderValidationStatus;
import app.domain.ServiceType;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

/**
 * Order List row item model
 */
public final class OrderUiModel implements Serializable {
    // Original order
    public final Order order;

    // Offer name associated to this order
    public final String offerName;

    // Order id
    public final String orderId;

    // Offer name shown for this order
    public final String offerLabel;

    // Order Status field
    public final OrderValidationStatus status;

    // Copied from the order's creation date field
    public final String vendorId;

    /*
     *  Id of the first item inside the Order with business type ACCESS_TOKEN_RENEW,
     *  null if no item has this type
     */
    public final String renewToken;

    /**
     * Builds the row from the order; only the order is null-checked, and offerName may be null.
     */
    public OrderUiModel(final Order order, final String offerName) {
        Intrinsics.checkNotNullParameter(order, "order");
        this.order = order;
        this.offerName = offerName;
        this.orderId = order.id;
        // offerLabel always holds the same value as offerName.
        this.offerLabel = offerName;
        this.status = order.validationStatus;
        // vendorId takes the order's creationDate, not a vendor field.
        this.vendorId = order.creationDate;
        List<OrderItem> items = order.items;
        String token = null;
        // A null item list leaves renewToken null, the same as a list with no matching item.
        if (items != null) {
            for (OrderItem item : items) {
                if (item.serviceType == ServiceType.ACCESS_TOKEN_RENEW) {
                    token = item.id;
                    // Stops at the first match, so later ACCESS_TOKEN_RENEW items are ignored.
                    break;
                }
            }
        }
        this.renewToken = token;
    }

    /**
     * Equality uses only order and offerName; every other field is derived from these two.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderUiModel)) return false;
        OrderUiModel that = (OrderUiModel) other;
        if (!Intrinsics.areEqual(this.order, that.order)) return false;
        if (!Intrinsics.areEqual(this.offerName, that.offerName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals, so equal rows always hash alike.
        int result = order.hashCode();
        result = 31 * result + (offerName == null ? 0 : offerName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OrderUiModel(order=" + order + ", offerName=" + offerName + ")";
    }

}

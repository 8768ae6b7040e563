/*
 * Maps an order status model to the domain OrderStatus through a static ordinal table and a
 * switch, falling back to UNKNOWN.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.OrderStatusModel;
import com.draririo.ev.msp.domain.models.OrderStatus;

public final class OrderStatusMapper {

    /**
     * Map order status model to order status
     * @param model Order status model to map
     * @return Mapped order status domain
     */
    public static OrderStatus toDomain(OrderStatusModel model) {
        OrderStatus status;
        // A null model selects -1 and an unlisted constant reads as 0, so both hit the default and
        // return UNKNOWN, which means this never returns null. Cases 1 to 9 follow the numbers
        // that OrderStatusModelSwitchMap assigns, so renumbering that table changes every mapping
        // here.
        switch (model == null ? -1 : OrderStatusModelSwitchMap.$SwitchMap$com$total$ev$msp$api$models$OrderStatusModel[model.ordinal()]) {
            case 1:
                status = OrderStatus.FAILED;
                break;
            case 2:
                status = OrderStatus.PAYMENT;
                break;
            case 3:
                status = OrderStatus.PLACING;
                break;
            case 4:
                status = OrderStatus.DELIVERY;
                break;
            case 5:
                status = OrderStatus.FINISHING;
                break;
            case 6:
                status = OrderStatus.REFUNDING;
                break;
            case 7:
                status = OrderStatus.COMPLETE;
                break;
            case 8:
                status = OrderStatus.REFUNDED;
                break;
            case 9:
                status = OrderStatus.PROCESSING;
                break;
            default:
                status = OrderStatus.UNKNOWN;
                break;
        }
        return status;
    }
}

// Written from its callers (OrderStatusMapper.toDomain switches on OrderStatusModel through this table; case numbers 1-9 as its cases read).
package app.mapper;

import com.draririo.ev.msp.api.models.OrderStatusModel;

public abstract class OrderStatusModelSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$OrderStatusModel;

    static {
        // Each listed constant gets a distinct number 1-9 in the order written, not in declaration
        // order; e.g. is[FAILED.ordinal()] holds 1 wherever FAILED is declared. A constant added
        // to OrderStatusModel without a line here keeps 0.
        int[] is = new int[OrderStatusModel.values().length];
        is[OrderStatusModel.FAILED.ordinal()] = 1;
        is[OrderStatusModel.PAYMENT.ordinal()] = 2;
        is[OrderStatusModel.PLACING.ordinal()] = 3;
        is[OrderStatusModel.DELIVERY.ordinal()] = 4;
        is[OrderStatusModel.FINISHING.ordinal()] = 5;
        is[OrderStatusModel.REFUNDING.ordinal()] = 6;
        is[OrderStatusModel.COMPLETE.ordinal()] = 7;
        is[OrderStatusModel.REFUNDED.ordinal()] = 8;
        is[OrderStatusModel.PROCESSING.ordinal()] = 9;
        $SwitchMap$com$total$ev$msp$api$models$OrderStatusModel = is;
    }
}

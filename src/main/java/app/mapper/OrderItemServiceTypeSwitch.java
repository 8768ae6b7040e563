// Written from its callers (OrderMapper switches on OrderItemServiceTypeModel through this table: 1 = ACCESS_TOKEN, 2 = ACCESS_TOKEN_RENEW).
package app.mapper;

import com.draririo.ev.msp.api.models.OrderItemServiceTypeModel;

public abstract class OrderItemServiceTypeSwitch {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$OrderItemServiceTypeModel;

    static {
        // Any constant besides the two assigned below reads 0, since new int arrays start zeroed;
        // the numbers follow this assignment order, not the enum's ordinals.
        int[] is = new int[OrderItemServiceTypeModel.values().length];
        is[OrderItemServiceTypeModel.ACCESS_TOKEN.ordinal()] = 1;
        is[OrderItemServiceTypeModel.ACCESS_TOKEN_RENEW.ordinal()] = 2;
        $SwitchMap$com$total$ev$msp$api$models$OrderItemServiceTypeModel = is;
    }
}

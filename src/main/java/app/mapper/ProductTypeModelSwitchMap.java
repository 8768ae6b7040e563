// Written from its callers (EvseMapper switches on ProductTypeModel through this table: 1 SERVICE, 2 CHARGE, 3 RESERVATION, 4 PAY_AS_YOU_GO).
package app.mapper;

import com.draririo.ev.msp.api.models.product.ProductTypeModel;

public abstract class ProductTypeModelSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$product$ProductTypeModel;

    static {
        // A constant added to ProductTypeModel without a line below keeps slot value 0, which
        // differs from all four assigned numbers; slots are found by ordinal, so reordering the
        // enum needs no change here.
        int[] is = new int[ProductTypeModel.values().length];
        is[ProductTypeModel.SERVICE.ordinal()] = 1;
        is[ProductTypeModel.CHARGE.ordinal()] = 2;
        is[ProductTypeModel.RESERVATION.ordinal()] = 3;
        is[ProductTypeModel.PAY_AS_YOU_GO.ordinal()] = 4;
        $SwitchMap$com$total$ev$msp$api$models$product$ProductTypeModel = is;
    }
}

/*
 * Builds a table once, at class load, that turns TypeModel ordinals into case numbers 1 to 6 in
 * the order ACCESS_TOKEN, CHARGE_SERVICE_SUBSCRIPTION, EVSE_RESERVATION,
 * REMOTE_CHARGE_TRANSACTION, LOCAL_CHARGE_TRANSACTION, CHARGE_REQUEST; every other constant reads
 * 0.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.TypeModel;

public abstract class TypeModelSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$TypeModel;

    static {
        // Sized by values() so every ordinal is in range. A NoSuchFieldError for a constant absent
        // at run time is caught, leaving that slot at 0.
        int[] indexes = new int[TypeModel.values().length];
        try {
            indexes[TypeModel.ACCESS_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[TypeModel.CHARGE_SERVICE_SUBSCRIPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[TypeModel.EVSE_RESERVATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[TypeModel.REMOTE_CHARGE_TRANSACTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[TypeModel.LOCAL_CHARGE_TRANSACTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[TypeModel.CHARGE_REQUEST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$api$models$TypeModel = indexes;
    }
}

/*
 * Builds a table once, at class load, that gives DISABLED case number 1 and MOTORCYCLES 2, indexed
 * by ParkingRestrictionTypeModel ordinal. EvseMapper turns 1 and 2 into the matching domain
 * restriction. Every other value becomes UNKNOWN, including the 0 left for unlisted constants or
 * constants missing at run time.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.account.ParkingRestrictionTypeModel;

// Ordinal lookup table used by the switch over ParkingRestrictionTypeModel
public abstract class ParkingRestrictionTypeModelSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$account$ParkingRestrictionTypeModel;

    static {
        int[] is = new int[ParkingRestrictionTypeModel.values().length];
        try {
            is[ParkingRestrictionTypeModel.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParkingRestrictionTypeModel.MOTORCYCLES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$api$models$account$ParkingRestrictionTypeModel = is;
    }
}

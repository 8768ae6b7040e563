/*
 * Builds a table once, at class load, that gives each EvseStatusTypeModel ordinal a case number
 * from 1 to 13 in the order listed. The status switch in EvseMapper.toEvse reads it. Constants
 * that are not listed read 0. If a listed constant is missing at run time, the NoSuchFieldError is
 * caught and its slot also stays 0, so the switch takes its default branch.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.EvseStatusTypeModel;

// Ordinal lookup table used by the switch over EvseStatusTypeModel
public abstract class EvseStatusTypeModelSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$EvseStatusTypeModel;

    static {
        // There is one slot per constant, so any ordinal indexes the array safely. toEvse groups
        // the case numbers, not the ordinals: 1 and 2 become AVAILABLE, 3 to 5 become OCCUPIED, 6
        // to 10 become UNAVAILABLE, and 11 to 13 become UNKNOWN.
        int[] is = new int[EvseStatusTypeModel.values().length];
        try {
            is[EvseStatusTypeModel.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[EvseStatusTypeModel.IDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[EvseStatusTypeModel.OCCUPIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[EvseStatusTypeModel.CHARGING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[EvseStatusTypeModel.RESERVED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[EvseStatusTypeModel.UNAVAILABLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[EvseStatusTypeModel.REMOVED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[EvseStatusTypeModel.BLOCKED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[EvseStatusTypeModel.INOPERATIVE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[EvseStatusTypeModel.OUTOFORDER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[EvseStatusTypeModel.UNKNOWN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[EvseStatusTypeModel.UNDEF.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[EvseStatusTypeModel.PLANNED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$api$models$EvseStatusTypeModel = is;
    }
}

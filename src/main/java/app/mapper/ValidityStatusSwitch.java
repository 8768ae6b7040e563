/*
 * Builds, once at class load, tables from enum ordinals to the case numbers that switch statements
 * over the validity status enums use, so each switch follows constants.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.ValidityStatusModel;
import com.draririo.ev.msp.domain.models.ValidityStatus;

// Ordinal lookup tables for switches over the validity status enums.
public abstract class ValidityStatusSwitch {
    /**
     * Indexed by ValidityStatusModel ordinal: VALID gives 1, INVALID 2 and any other constant 0,
     * which falls to a switch's default branch.
     */
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$ValidityStatusModel;

    static {
        int[] modelMap = new int[ValidityStatusModel.values().length];
        // A constant missing at run time raises a NoSuchFieldError that is swallowed here, leaving
        // its slot 0.
        try {
            modelMap[ValidityStatusModel.VALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ValidityStatusModel.INVALID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$api$models$ValidityStatusModel = modelMap;
        int[] statusMap = new int[ValidityStatus.values().length];
        try {
            ValidityStatus.Companion companion = ValidityStatus.Companion;
            statusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ValidityStatus.Companion companion = ValidityStatus.Companion;
            statusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}

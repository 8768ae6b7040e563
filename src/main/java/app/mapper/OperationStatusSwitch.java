/*
 * Builds, once at class load, tables from enum ordinals to the case numbers that switch statements
 * over the operation status enums use, so each switch follows constants rather than their ordinal
 * positions.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.OperationStatusModel;

import app.domain.OperationStatus;

// Ordinal lookup tables for switches over the operation status enums.
public abstract class OperationStatusSwitch {
    /**
     * Indexed by OperationStatusModel ordinal: SUCCEEDED gives 1, CREATED 2, FAILED 3 and any
     * other constant 0, which falls to a switch's default branch.
     */
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$OperationStatusModel;

    static {
        int[] modelMap = new int[OperationStatusModel.values().length];
        // Each entry has its own try, so a constant missing at run time raises a NoSuchFieldError
        // that is swallowed, leaving that slot 0 while the other entries still fill.
        try {
            modelMap[OperationStatusModel.SUCCEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[OperationStatusModel.CREATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[OperationStatusModel.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$api$models$OperationStatusModel = modelMap;
        int[] statusMap = new int[OperationStatus.values().length];
        try {
            statusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OperationStatus status = OperationStatus.SUCCEEDED;
            statusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OperationStatus status = OperationStatus.SUCCEEDED;
            statusMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}

/*
 * Builds a table once, at class load, that turns validation-assets status ordinals into case
 * numbers 1 to 4 for VALIDATED, WAITING_VALIDATION, UNREADABLE and INVALID, in that order.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.OrderValidationAssetsStatusModel;

public abstract class OrderValidationAssetsStatusModelSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$OrderValidationAssetsStatusModel;

    static {
        // Sized to the enum's constant count so that every ordinal is in range, and unlisted
        // constants keep 0. A constant absent at run time throws NoSuchFieldError, which is caught
        // so its slot stays 0.
        int[] indexes = new int[OrderValidationAssetsStatusModel.values().length];
        try {
            indexes[OrderValidationAssetsStatusModel.VALIDATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[OrderValidationAssetsStatusModel.WAITING_VALIDATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[OrderValidationAssetsStatusModel.UNREADABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[OrderValidationAssetsStatusModel.INVALID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$api$models$OrderValidationAssetsStatusModel = indexes;
    }
}

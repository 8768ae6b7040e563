/*
 * Builds a table once, at class load, that turns recurrence type ordinals into case numbers:
 * CREATED 1, AUTHENTICATION_NEEDED 2, ENDED 3, IN_PROGRESS 4, MISSING 5, and any other constant 0.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.RecurrenceTypeModel;

public abstract class RecurrenceTypeModelSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$RecurrenceTypeModel;

    static {
        // Has one slot per enum constant, so any ordinal is in range. Each assignment catches
        // NoSuchFieldError, so a constant absent at run time leaves its slot at 0 instead of
        // failing class initialization.
        int[] indexes = new int[RecurrenceTypeModel.values().length];
        try {
            indexes[RecurrenceTypeModel.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[RecurrenceTypeModel.AUTHENTICATION_NEEDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[RecurrenceTypeModel.ENDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[RecurrenceTypeModel.IN_PROGRESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[RecurrenceTypeModel.MISSING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$api$models$RecurrenceTypeModel = indexes;
    }
}

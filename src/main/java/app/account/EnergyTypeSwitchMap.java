/*
 * A lookup table built once in a static initializer. It gives five TransactionStatus constants
 * fixed slots holding case numbers for a switch.
 */
package app.account;

import com.draririo.ev.msp.domain.models.TransactionStatus;

/**
 * Maps TransactionStatus ordinals to case numbers 1 to 5 for a switch; ordinals left unset stay 0.
 */
public abstract class EnergyTypeSwitchMap {
    public static final int[] $SwitchMap$app$core$TransactionStatus;

    static {
        // The array is sized to the enum's constant count, so each index written below must be
        // under that count or class initialization fails.
        int[] mapping = new int[TransactionStatus.values().length];
        // Each block reads its constant first. If the constant is gone, the NoSuchFieldError is
        // swallowed and that slot stays 0 instead of breaking class loading.
        try {
            Object companion = TransactionStatus.CANCELLED;
            mapping[8] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = TransactionStatus.FAILED;
            mapping[9] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = TransactionStatus.FINISHED;
            mapping[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = TransactionStatus.FINISHED_BY_TRANSACTION;
            mapping[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = TransactionStatus.FINISHED_NO_SHOW;
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$TransactionStatus = mapping;
    }
}

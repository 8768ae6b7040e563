package app.account;

import app.domain.EnergyType;

/**
 * Maps EnergyType ordinals to case numbers 1 to 5 for a switch; ordinals left unset stay 0.
 */
public abstract class EnergyTypeSwitchMap {
    public static final int[] $SwitchMap$jd$EnergyType;

    static {
        int[] mapping = new int[EnergyType.values().length];
        // Each entry has its own guard, so a missing enum constant leaves only that slot at 0.
        try {
            Object companion = EnergyType.Companion;
            mapping[8] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = EnergyType.Companion;
            mapping[9] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = EnergyType.Companion;
            mapping[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = EnergyType.Companion;
            mapping[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = EnergyType.Companion;
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jd$EnergyType = mapping;
    }
}

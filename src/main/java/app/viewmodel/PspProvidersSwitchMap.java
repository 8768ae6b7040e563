/*
 * Maps PSPProvidersType ordinals to switch case numbers. The array has one slot per constant, and
 * a slot left at zero matches no case.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.PSPProvidersType;

// Ordinal lookup table for switches over PSPProvidersType.
public abstract class PspProvidersSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$domain$models$PSPProvidersType;

    static {
        int[] ordinals = new int[PSPProvidersType.values().length];
        try {
            PSPProvidersType.Companion companion = PSPProvidersType.Companion;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$domain$models$PSPProvidersType = ordinals;
    }
}

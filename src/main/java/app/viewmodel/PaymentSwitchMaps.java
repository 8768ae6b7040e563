/*
 * Builds int tables, each the size of its enum's constant count, that turn an enum position into a
 * case label. For PSPProvidersType, position 1 maps to 1. For PaymentMeanType, positions 1, 2 and
 * 0 map to 1, 2 and 3. Any other position keeps the array default 0, which matches no case.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.PSPProvidersType;
import com.draririo.ev.msp.domain.models.PaymentMeanType;

// Ordinal lookup tables used by switches over the payment enums
public abstract class PaymentSwitchMaps {
    public static final int[] $SwitchMap$com$total$ev$msp$domain$models$PSPProvidersType;
    public static final int[] $SwitchMap$com$total$ev$msp$domain$models$PaymentMeanType;

    static {
        int[] providerMap = new int[PSPProvidersType.values().length];
        // NoSuchFieldError is swallowed, so a constant that cannot be resolved just leaves its
        // slot at 0.
        try {
            PSPProvidersType.Companion companion = PSPProvidersType.Companion;
            // The index is written as a literal. The enum needs at least two constants, because
            // ArrayIndexOutOfBoundsException is not caught here and would fail class
            // initialisation.
            providerMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$domain$models$PSPProvidersType = providerMap;
        int[] meanTypeMap = new int[PaymentMeanType.values().length];
        try {
            PaymentMeanType.Companion companion = PaymentMeanType.Companion;
            meanTypeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentMeanType.Companion companion = PaymentMeanType.Companion;
            meanTypeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentMeanType.Companion companion = PaymentMeanType.Companion;
            // Position 0 maps to label 3, so a switch on that position reaches case 3.
            meanTypeMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$domain$models$PaymentMeanType = meanTypeMap;
    }
}

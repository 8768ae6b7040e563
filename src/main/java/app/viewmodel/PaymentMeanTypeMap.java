/*
 * Holds a table from PaymentMeanType ordinal to the case numbers 1, 2 and 3 that
 * PaymentMeansViewModel.postMeanState switches on. Any slot without an entry stays 0.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.PaymentMeanType;

public abstract class PaymentMeanTypeMap {
    public static final int[] $SwitchMap$com$total$ev$msp$domain$models$PaymentMeanType;

    static {
        // The table is sized to the number of constants, so every ordinal is a valid index. Each
        // assignment sits in its own try block that swallows NoSuchFieldError, so one failure
        // leaves only that slot at 0.
        int[] mapping = new int[PaymentMeanType.values().length];
        try {
            PaymentMeanType.Companion companion = PaymentMeanType.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentMeanType.Companion companion = PaymentMeanType.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentMeanType.Companion companion = PaymentMeanType.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$domain$models$PaymentMeanType = mapping;
    }
}

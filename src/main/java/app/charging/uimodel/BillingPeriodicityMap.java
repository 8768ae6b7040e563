/*
 * Holds a lookup table from BillingPeriodicity ordinal to a small branch number, built once when
 * the class is initialised.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.domain.models.product.BillingPeriodicity;

public abstract class BillingPeriodicityMap {
    /** Branch index for each billing periodicity ordinal, used by switches over the enum. */
    public static final int[] $SwitchMap$com$total$ev$msp$domain$models$product$BillingPeriodicity;

    static {
        // Sized by the enum's value count, so any entry that is never assigned keeps the int
        // default 0, which none of the mappings below uses. For example, ordinal 1 maps to branch
        // 4 and ordinal 2 to branch 2.
        int[] mapping = new int[BillingPeriodicity.values().length];
        // Each write sits in its own try, so a NoSuchFieldError on one entry skips only that entry
        // and leaves the rest filled.
        try {
            BillingPeriodicity.Companion companion = BillingPeriodicity.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BillingPeriodicity.Companion companion = BillingPeriodicity.Companion;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BillingPeriodicity.Companion companion = BillingPeriodicity.Companion;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BillingPeriodicity.Companion companion = BillingPeriodicity.Companion;
            mapping[1] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$domain$models$product$BillingPeriodicity = mapping;
    }
}

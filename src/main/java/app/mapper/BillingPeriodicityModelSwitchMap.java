/*
 * Builds a table once, at class load, that gives each BillingPeriodicityModel ordinal a case
 * number: MONTH 1, ONE_OFF 2, WEEK 3, YEAR 4, and 0 for any other constant. Each assignment sits
 * in its own try block. If a listed constant is missing from the enum class at run time, its
 * NoSuchFieldError is caught and the slot stays 0, so a switch reading the table takes its default
 * branch instead of the class failing to initialise.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.product.BillingPeriodicityModel;
import com.draririo.ev.msp.domain.models.product.BillingPeriodicity;

// Ordinal lookup table used by the switch over BillingPeriodicityModel
public abstract class BillingPeriodicityModelSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$product$BillingPeriodicityModel;

    static {
        // The array is sized by the enum's own constant count, so every ordinal is a valid index
        // and unlisted slots default to 0.
        int[] is = new int[BillingPeriodicityModel.values().length];
        try {
            is[BillingPeriodicityModel.MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BillingPeriodicityModel.ONE_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BillingPeriodicityModel.WEEK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[BillingPeriodicityModel.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$api$models$product$BillingPeriodicityModel = is;
        int[] is1 = new int[BillingPeriodicity.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BillingPeriodicity.Companion companion = BillingPeriodicity.Companion;
            is1[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BillingPeriodicity.Companion companion = BillingPeriodicity.Companion;
            is1[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BillingPeriodicity.Companion companion = BillingPeriodicity.Companion;
            is1[1] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

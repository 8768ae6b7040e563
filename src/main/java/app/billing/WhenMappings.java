// Written from its caller (app/ui/adapters/SubscriptionRowAdapter): the compiler's `when` table over BillingPeriodicity
// (1 month, 2 one-off, 3 week, 4 year, as the row's labels read them).
package app.billing;

import com.draririo.ev.msp.domain.models.product.BillingPeriodicity;

public final class WhenMappings {
    /**
     * The table is indexed by BillingPeriodicity ordinal. Any constant not assigned below stays 0,
     * which a switch over this table treats as no match.
     */
    public static final int[] $SwitchMap$com$total$ev$msp$domain$models$product$BillingPeriodicity = new int[BillingPeriodicity.values().length];

    static {
        int[] indexes = $SwitchMap$com$total$ev$msp$domain$models$product$BillingPeriodicity;
        // Indexing by ordinal() keeps the table right whatever the declaration order: if MONTH has
        // ordinal 2, indexes[2] becomes 1.
        indexes[BillingPeriodicity.MONTH.ordinal()] = 1;
        indexes[BillingPeriodicity.ONE_OFF.ordinal()] = 2;
        indexes[BillingPeriodicity.WEEK.ordinal()] = 3;
        indexes[BillingPeriodicity.YEAR.ordinal()] = 4;
    }
}

package app.ui2;

/**
 * Holds a single mapper reference passed in at construction.
 */
public final class ChapterHolder {

    public final BillingPeriodicityMapper owner;

    public ChapterHolder(BillingPeriodicityMapper billingPeriodicityMapper) {
        this.owner = billingPeriodicityMapper;
    }

}

/*
 * Wraps one NetworkAwareActivity reference, fixed at construction.
 */
package app.ui2;

public final class ChapterHolder {

    public final NetworkAwareActivity owner;

    public ChapterHolder(NetworkAwareActivity billingPeriodicityMapper) {
        this.owner = billingPeriodicityMapper;
    }

}

/*
 * Carries a subscription name as a value-style state: construction rejects a null name, equality
 * and hash depend only on that name, and toString wraps it as
 * CtaOfferSelectionSubscription(subscriptionName=...).
 */
package cta.state;

import kotlin.jvm.internal.Intrinsics;


public final class CtaOfferSelectionSubscription extends CtaState {

    public final String subscriptionName;

    public CtaOfferSelectionSubscription(String subscriptionName) {
        super();
        // Null is refused here with an exception, which lets hashCode call
        // subscriptionName.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(subscriptionName, "subscriptionName");
        this.subscriptionName = subscriptionName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof CtaOfferSelectionSubscription)) {
                return false;
            } else {
                CtaOfferSelectionSubscription that = (CtaOfferSelectionSubscription)other;
                // Two instances with equal names, for example both "basic", compare equal even
                // when they are different objects.
                if (!Intrinsics.areEqual(this.subscriptionName, that.subscriptionName)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.subscriptionName.hashCode();
    }

    @Override
    public final String toString() {
        return
                new StringBuilder("CtaOfferSelectionSubscription(subscriptionName=").append(this.subscriptionName).append(")").toString();
    }

}

/*
 * Immutable CardEvent holding two optional identifiers, accountId and paymentMeanId. Both fields
 * take part in equality and in the hash.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayBacsViewState extends CardEvent {

    public final String accountId;
    public final String paymentMeanId;

    public DisplayBacsViewState(String accountId, String paymentMeanId) {
        // Neither argument is checked, so either field may be null.
        this.accountId = accountId;
        this.paymentMeanId = paymentMeanId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayBacsViewState)) {
            return false;
        }

        DisplayBacsViewState otherState = (DisplayBacsViewState) other;
        if (!Intrinsics.areEqual(accountId, otherState.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentMeanId, otherState.paymentMeanId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0. With both fields null the hash is 0. If accountId hashes
        // to 2 and paymentMeanId is null, the result is 31 * 2 + 0 = 62.
        int result = (accountId == null) ? 0 : accountId.hashCode();
        result = 31 * result + (paymentMeanId == null ? 0 : paymentMeanId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DisplayBacsView(accountId=" + accountId + ", paymentMeanId=" + paymentMeanId + ")";
    }
}

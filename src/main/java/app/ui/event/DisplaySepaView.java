/*
 * A card event carrying an account id and a payment mean id, both optional. Equality, hashing and
 * text all use both fields, in that order.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplaySepaView extends CardEvent {
    public final String accountId;
    public final String paymentMeanId;

    public DisplaySepaView(String accountId, String paymentMeanId) {
        this.accountId = accountId;
        this.paymentMeanId = paymentMeanId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplaySepaView)) {
            return false;
        }
        DisplaySepaView displaySepaView = (DisplaySepaView) obj;
        // Both ids go through Intrinsics.areEqual, so two events that each hold null in the same
        // field still match on that field.
        if (!Intrinsics.areEqual(this.accountId, displaySepaView.accountId) || !Intrinsics.areEqual(this.paymentMeanId, displaySepaView.paymentMeanId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String account = this.accountId;
        // Null ids count as 0. With a null accountId the hash is just the paymentMeanId hash, and
        // with both ids null it is 0.
        int accountHash = (account == null ? 0 : account.hashCode()) * 31;
        String paymentMean = this.paymentMeanId;
        return accountHash + (paymentMean != null ? paymentMean.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DisplaySepaView(accountId=");
        sb.append(this.accountId);
        sb.append(", paymentMeanId=");
        return sb.append(this.paymentMeanId).append(")").toString();
    }
}

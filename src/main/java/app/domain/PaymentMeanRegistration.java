/*
 * Immutable registration record for a payment method. It holds an account id and a token, both
 * required, plus an optional scheme transaction id, and all three take part in equality.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMeanRegistration {
    public final String accountId;
    public final String fiservToken;
    public final String schemeTransactionId;

    public PaymentMeanRegistration(String accountId, String fiservToken, String schemeTransactionId) {
        // checkNotNullParameter throws on null, which lets hashCode below use accountId and the
        // token without null checks.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(fiservToken, "fiservToken");
        this.accountId = accountId;
        this.fiservToken = fiservToken;
        this.schemeTransactionId = schemeTransactionId;
    }

    public String toString() {
        return "PaymentMeanRegistration(accountId=" + this.accountId + ", fiservToken=" + this.fiservToken + ", schemeTransactionId=" + this.schemeTransactionId + ")";
    }

    public int hashCode() {
        int n = this.accountId.hashCode();
        n = n * 31 + this.fiservToken.hashCode();
        // Only schemeTransactionId may be null. It adds 0 to the hash, and equals uses areEqual,
        // so two null ids match.
        return n * 31 + (this.schemeTransactionId == null ? 0 : this.schemeTransactionId.hashCode());
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaymentMeanRegistration)) {
            return false;
        }
        PaymentMeanRegistration paymentMeanRegistration = (PaymentMeanRegistration)object;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.accountId, paymentMeanRegistration.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fiservToken, paymentMeanRegistration.fiservToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.schemeTransactionId, paymentMeanRegistration.schemeTransactionId);
    }
}

/*
 * Serializable, immutable record of four optional strings: ipgTransactionId, a transaction status,
 * a scheme transaction id and a card token. Equality, hashing and text form cover all four in
 * declaration order.
 */
package app.domain;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateOrder implements Serializable {
    public final String ipgTransactionId;
    public final String transactionStatus;
    public final String schemeTransactionId;
    public final String cardToken;

    /**
     * No argument is checked, so each field may be null.
     */
    public UpdateOrder(String ipgTransactionId2, String transactionStatus2, String schemeTransactionId2, String cardToken2) {
        this.ipgTransactionId = ipgTransactionId2;
        this.transactionStatus = transactionStatus2;
        this.schemeTransactionId = schemeTransactionId2;
        this.cardToken = cardToken2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateOrder)) {
            return false;
        }
        UpdateOrder other2 = (UpdateOrder) other;
        // Each pair is compared with a null-safe equals, so two instances with nulls in the same
        // fields can be equal.
        if (!Intrinsics.areEqual(this.ipgTransactionId, other2.ipgTransactionId) || !Intrinsics.areEqual(this.transactionStatus, other2.transactionStatus) || !Intrinsics.areEqual(this.schemeTransactionId, other2.schemeTransactionId) || !Intrinsics.areEqual(this.cardToken, other2.cardToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.ipgTransactionId;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.transactionStatus;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.schemeTransactionId;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.cardToken;
        int i = 0;
        if (str4 != null) {
            i = str4.hashCode();
        }
        // The hash folds as ((a*31 + b)*31 + c)*31 + d, where a null field contributes 0. With all
        // four fields null the hash is 0.
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        String str = this.ipgTransactionId;
        String str2 = this.transactionStatus;
        String str3 = this.schemeTransactionId;
        // The first three labels and values are chained, then the card token is appended. A null
        // field prints as "null".
        StringBuilder s = new StringBuilder("UpdateOrder(ipgTransactionId=").append(str).append(", transactionStatus=").append(str2).append(", schemeTransactionId=");
        s.append(str3);
        s.append(", cardToken=");
        s.append(this.cardToken);
        s.append(")");
        return s.toString();
    }
}

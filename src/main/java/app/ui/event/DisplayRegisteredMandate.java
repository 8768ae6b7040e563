/*
 * Validation event describing a registered payment mandate: whether the SEPA state is valid, an
 * optional alias and a payment-mean type. All three take part in equality and in the hash.
 */
package app.ui.event;

import com.draririo.ev.msp.domain.models.PaymentMeanType;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayRegisteredMandate extends ValidationEvent {
    /**
     * May be null; equals compares it null-safely and hashCode counts null as 0.
     */
    public final String alias;
    public final boolean isSepaValid;
    /**
     * Compared by reference identity with == in equals. hashCode calls type.hashCode() without a
     * null check, so it expects a non-null type.
     */
    public final PaymentMeanType type;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayRegisteredMandate)) {
            return false;
        }
        DisplayRegisteredMandate displayRegisteredMandate = (DisplayRegisteredMandate) other;
        if (this.isSepaValid == displayRegisteredMandate.isSepaValid && Intrinsics.areEqual(this.alias, displayRegisteredMandate.alias) && this.type == displayRegisteredMandate.type) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int sepaValidHash = this.isSepaValid ? 1 : 0;
        int i = sepaValidHash * 31;
        String alias = this.alias;
        // The hash is built as ((isSepaValid * 31) + aliasHash) * 31 + typeHash. For example,
        // isSepaValid true with a null alias gives 31 * 31 = 961, plus the type's hash.
        return this.type.hashCode() + ((i + (alias == null ? 0 : alias.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "DisplayRegisteredMandate(isSepaValid=" + this.isSepaValid + ", alias=" + this.alias + ", type=" + this.type + ")";
    }

    /**
     * The parameter order (isSepaValid, alias, type) differs from the field declaration order;
     * callers must pass the values in this order.
     */
    public DisplayRegisteredMandate(boolean isSepaValid, String alias, PaymentMeanType type) {
        this.isSepaValid = isSepaValid;
        this.alias = alias;
        this.type = type;
    }
}

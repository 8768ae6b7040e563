/*
 * Immutable description of one contract offer held by a user: ids and name, a status, creation and
 * end dates kept as strings, a token serial, a borough, a price and its billing periodicity. Only
 * status must be non-null. equals, hashCode and toString cover all nine fields.
 */
package app.models;

import com.draririo.ev.msp.domain.models.product.BillingPeriodicity;
import com.draririo.ev.msp.domain.models.product.Price;

import kotlin.jvm.internal.Intrinsics;

public final class UserContractOffer {
    public final String name;
    public final String offerId;
    public final ContractStatus status;
    public final String creationDate;
    public final String endDate;
    public final String tokenSerial;
    public final String borough;
    public final Price price;
    public final BillingPeriodicity billingPeriodicity;

    /**
     * Parameter order differs from field order, with offerId before name. Callers passing the two
     * strings positionally must keep that order, or the values are stored in the wrong fields
     * without any error.
     */
    public UserContractOffer(String offerId, String name, ContractStatus status, String creationDate, String endDate, String tokenSerial, String borough, Price price, BillingPeriodicity billingPeriodicity) {
        // Rejects a null status by throwing before any field is set, which lets hashCode call
        // status.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(status, "status");
        this.offerId = offerId;
        this.name = name;
        this.status = status;
        this.creationDate = creationDate;
        this.endDate = endDate;
        this.tokenSerial = tokenSerial;
        this.borough = borough;
        this.price = price;
        this.billingPeriodicity = billingPeriodicity;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserContractOffer)) return false;
        UserContractOffer other = (UserContractOffer) o;
        if (!Intrinsics.areEqual(this.offerId, other.offerId)) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        // status and billingPeriodicity are compared with != and ==, that is by reference, not
        // through equals.
        if (this.status != other.status) return false;
        if (!Intrinsics.areEqual(this.creationDate, other.creationDate)) return false;
        if (!Intrinsics.areEqual(this.endDate, other.endDate)) return false;
        if (!Intrinsics.areEqual(this.tokenSerial, other.tokenSerial)) return false;
        if (!Intrinsics.areEqual(this.borough, other.borough)) return false;
        // Price is compared through its own equals via the null-safe helper.
        if (!Intrinsics.areEqual(this.price, other.price)) return false;
        return this.billingPeriodicity == other.billingPeriodicity;
    }

    @Override public int hashCode() {
        String s = this.offerId;
        // Uses the same 31-multiplier chain as the other models, seeded with offerId; nullable
        // fields add 0 when null.
        int hash = s == null ? 0 : s.hashCode();
        hash = 31 * hash + (this.name == null ? 0 : this.name.hashCode());
        hash = 31 * hash + this.status.hashCode();
        hash = 31 * hash + (this.creationDate == null ? 0 : this.creationDate.hashCode());
        hash = 31 * hash + (this.endDate == null ? 0 : this.endDate.hashCode());
        hash = 31 * hash + (this.tokenSerial == null ? 0 : this.tokenSerial.hashCode());
        hash = 31 * hash + (this.borough == null ? 0 : this.borough.hashCode());
        hash = 31 * hash + (this.price == null ? 0 : this.price.hashCode());
        return 31 * hash + (this.billingPeriodicity != null ? this.billingPeriodicity.hashCode() : 0);
    }

    @Override public String toString() {
        // The offer id is labelled id here rather than offerId, and the dates print as the stored
        // strings without parsing.
        return "UserContractOffer(id=" + offerId + ", name=" + name + ", status=" + status + ", creationDate=" + creationDate + ", endDate=" + endDate + ", tokenSerial=" + tokenSerial + ", borough=" + borough + ", price=" + price + ", billingPeriodicity=" + billingPeriodicity + ")";
    }
}

/*
 * Immutable value holding a product key, a voucher id and an isCodeValid flag. Both strings must
 * be non-null.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherCheck {
    public final String productKey;
    public final String voucherId;
    public final boolean isCodeValid;

    public VoucherCheck(String productKey2, String str, boolean isCodeValid2) {
        // Both checks run before any assignment, so a null productKey or voucherId throws and no
        // half-built object exists. hashCode relies on this to call hashCode() on both strings
        // directly.
        Intrinsics.checkNotNullParameter(productKey2, "productKey");
        Intrinsics.checkNotNullParameter(str, "voucherId");
        this.productKey = productKey2;
        this.voucherId = str;
        this.isCodeValid = isCodeValid2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoucherCheck)) {
            return false;
        }
        VoucherCheck other2 = (VoucherCheck) other;
        if (!Intrinsics.areEqual(this.productKey, other2.productKey) || !Intrinsics.areEqual(this.voucherId, other2.voucherId) || this.isCodeValid != other2.isCodeValid) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a productKey hash of p, a voucherId hash of v and a valid code give (p*31 +
        // v)*31 + 1. An invalid code gives the same value minus 1.
        return (this.productKey.hashCode() * 31 + this.voucherId.hashCode()) * 31 + (this.isCodeValid ? 1 : 0);
    }

    @Override
    public final String toString() {
        String str = this.productKey;
        String str2 = this.voucherId;
        boolean z = this.isCodeValid;
        StringBuilder sb = new StringBuilder("VoucherCheck(productKey=");
        sb.append(str);
        sb.append(", voucherId=");
        sb.append(str2);
        sb.append(", isCodeValid=");
        return sb.append(z).append(")").toString();
    }
}

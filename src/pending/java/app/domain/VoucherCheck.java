package app.domain;

import app.state.ConversionHelpers;
import com.mapbox.common.b_2;
import lb.r_2;

/**
 * Result of checking a voucher code against a product; productKey and voucherId are required
 * non-null.
 */
public final class VoucherCheck {
    public final String productKey;
    public final String voucherId;
    public final boolean isCodeValid;

    public VoucherCheck(String productKey2, String str, boolean isCodeValid2) {
        // These checks guarantee the two strings are non-null, which the unguarded hashing below
        // relies on.
        r_2.l(productKey2, "productKey");
        r_2.l(str, "voucherId");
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
        if (!r_2.d(this.productKey, other2.productKey) || !r_2.d(this.voucherId, other2.voucherId) || this.isCodeValid != other2.isCodeValid) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The boolean adds 1 or 0 to the last term, so a valid and an invalid result for the same
        // product and voucher differ in hash by exactly 1.
        return ConversionHelpers.combineHash(this.voucherId, this.productKey.hashCode() * 31, 31) + (this.isCodeValid ? 1 : 0);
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
        return b_2.p(sb, z, ")");
    }
}

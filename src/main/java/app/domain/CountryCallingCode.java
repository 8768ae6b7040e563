/*
 * Immutable serializable value pairing a dial code and a country code, both required to be
 * non-null, with an optional display name. Equality and hashing cover all three fields in the same
 * order.
 */
package app.domain;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCallingCode implements Serializable {
    public final String dialCode;
    public final String countryCode;
    public final String name;

    public CountryCallingCode(String dialCode, String countryCode, String name) {
        // checkNotNullParameter throws on a null argument, so dialCode and countryCode stay
        // non-null for the object's life. This is what lets hashCode call their hashCode directly.
        Intrinsics.checkNotNullParameter(dialCode, "dialCode");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.dialCode = dialCode;
        this.countryCode = countryCode;
        this.name = name;
    }

    public String toString() {
        return "CountryCallingCode(dialCode=" + this.dialCode + ", countryCode=" + this.countryCode + ", name=" + this.name + ")";
    }

    public int hashCode() {
        // Fields combine with the usual multiply-by-31 step in declaration order, so reordering
        // these lines changes the hashes but not equality.
        int n = this.dialCode.hashCode();
        n = n * 31 + this.countryCode.hashCode();
        // name is not null-checked in the constructor, so a null name hashes as 0.
        return n * 31 + (this.name == null ? 0 : this.name.hashCode());
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CountryCallingCode)) {
            return false;
        }
        CountryCallingCode countryCallingCode = (CountryCallingCode)object;
        // areEqual counts two nulls as equal, which only matters for name because the other two
        // fields are never null.
        if (!Intrinsics.areEqual(this.dialCode, countryCallingCode.dialCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, countryCallingCode.countryCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, countryCallingCode.name);
    }
}

/*
 * Immutable pair of two optional strings, compared, hashed and printed in order.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class Mandate {
    public final String firstParameter;
    public final String secondParameter;

    /**
     * Neither argument is checked, so either field may be null.
     */
    public Mandate(String firstParameter, String secondParameter) {
        this.firstParameter = firstParameter;
        this.secondParameter = secondParameter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Mandate)) {
            return false;
        }
        Mandate other2 = (Mandate) other;
        if (!Intrinsics.areEqual(this.firstParameter, other2.firstParameter) || !Intrinsics.areEqual(this.secondParameter, other2.secondParameter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.firstParameter;
        // A null field counts as 0. With firstParameter null and a secondParameter hash of h, the
        // result is 0*31 + h = h, so equal hashes do not imply equal objects.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.secondParameter;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.firstParameter;
        return new StringBuilder("Mandate(firstParameter=").append(str).append(", secondParameter=").append(this.secondParameter).append(")").toString();
    }
}

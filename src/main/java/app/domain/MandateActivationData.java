/*
 * Immutable wrapper around one optional redirect URL string, with equality, hash and text form
 * taken from it alone.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class MandateActivationData {
    public final String redirectUrl;

    public MandateActivationData(String redirectUrl2) {
        this.redirectUrl = redirectUrl2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The type test and the null-safe field comparison share one condition, so two instances
        // with null URLs are equal.
        if (!(other instanceof MandateActivationData) || !Intrinsics.areEqual(this.redirectUrl, ((MandateActivationData) other).redirectUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.redirectUrl;
        // A null URL hashes to 0.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("MandateActivationData(redirectUrl=").append(this.redirectUrl).append(")").toString();
    }
}

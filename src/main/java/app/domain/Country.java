/*
 * Immutable name-and-code pair, with equality, hashing and text form derived from both fields.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class Country {
    public final String name;
    public final String code;

    public Country(String name2, String code2) {
        this.name = name2;
        this.code = code2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Country)) {
            return false;
        }
        Country other2 = (Country) other;
        // The null-safe equals lets two countries with matching null fields compare equal.
        if (!Intrinsics.areEqual(this.name, other2.name) || !Intrinsics.areEqual(this.code, other2.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is name's hash times 31 plus code's hash. Both fields are dereferenced here, so
        // hashing needs them non-null.
        return this.code.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String str = this.name;
        return new StringBuilder("Country(name=").append(str).append(", code=").append(this.code).append(")").toString();
    }
}

/*
 * Immutable title-and-code pair whose only constructor fixes both values, so every instance
 * compares equal and hashes alike.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class Language {
    public final String title;
    public final String code;

    /**
     * The only constructor sets this title string and the en-GB code; no other values can be
     * given.
     */
    public Language() {
        this.title = "supported_language_en_en";
        this.code = "en-GB";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Language)) {
            return false;
        }
        Language other2 = (Language) other;
        if (!Intrinsics.areEqual(this.title, other2.title) || !Intrinsics.areEqual(this.code, other2.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is title's hash times 31 plus code's hash. Since both values are fixed, every
        // instance yields the same number.
        return this.code.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String str = this.title;
        return new StringBuilder("Language(title=").append(str).append(", code=").append(this.code).append(")").toString();
    }
}

/*
 * Immutable value pairing a minimum SDK level with a version string, with equality, hashing and
 * text form built from both fields.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdate {
    public final int minSdk;
    public final String versionCode;

    public AppUpdate(int minSdk2, String versionCode2) {
        // versionCode must be non-null. The check throws before any field is set, which lets
        // hashCode call versionCode.hashCode() with no null guard.
        Intrinsics.checkNotNullParameter(versionCode2, "versionCode");
        this.minSdk = minSdk2;
        this.versionCode = versionCode2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUpdate)) {
            return false;
        }
        AppUpdate other2 = (AppUpdate) other;
        // Two instances are equal only when minSdk matches and versionCode matches under a
        // null-safe equals.
        if (this.minSdk != other2.minSdk || !Intrinsics.areEqual(this.versionCode, other2.versionCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.versionCode.hashCode() + (this.minSdk * 31);
    }

    @Override
    public final String toString() {
        int i = this.minSdk;
        return "AppUpdate(minSdk=" + i + ", versionCode=" + this.versionCode + ")";
    }
}

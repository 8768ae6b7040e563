/*
 * Immutable event pairing a required base64 string with an optional filename. Equality, hash and
 * text form all use both fields, so states with the same content but different names differ.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class CreateFileState extends ErrorEvent2 {

    public final String base64;
    public final String filename;

    public CreateFileState(String base64, String filename) {
        // Only base64 is null-checked; filename is stored even when null.
        Intrinsics.checkNotNullParameter(base64, "base64");
        this.base64 = base64;
        this.filename = filename;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateFileState)) {
            return false;
        }

        CreateFileState otherState = (CreateFileState) other;
        if (!Intrinsics.areEqual(base64, otherState.base64)) {
            return false;
        }
        if (!Intrinsics.areEqual(filename, otherState.filename)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = base64.hashCode();
        // Combines the two hashes with the usual 31 multiplier, counting a null filename as 0. For
        // example, if base64.hashCode() is 5 and filename is null, the result is 155.
        result = 31 * result + (filename == null ? 0 : filename.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CreateFile(base64=" + base64 + ", filename=" + filename + ")";
    }
}

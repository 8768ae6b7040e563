/*
 * File event pairing a base64 payload with an optional file name; equality and hashing cover both
 * fields.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class CreateFile extends FileEvent {

    public final String base64;
    public final String filename;

    public CreateFile(String base64, String filename) {
        super();
        // Only base64 goes through Intrinsics.checkNotNullParameter; filename may be null and is guarded in hashCode.
        Intrinsics.checkNotNullParameter(base64, "base64");
        this.base64 = base64;
        this.filename = filename;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreateFile)) return false;
        CreateFile createFile = (CreateFile) o;

        String base64 = createFile.base64;

        if (!Intrinsics.areEqual(this.base64, base64)) return false;
        if (!Intrinsics.areEqual(filename, createFile.filename)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a base64 hash of 10 with a null filename gives 10*31+0 = 310. A non-null
        // filename adds its String hash in place of 0, and two nulls stay consistent with equals,
        // which treats them as equal.
        return base64.hashCode() * 31 + (filename == null ? 0 : filename.hashCode());
    }

    @Override
    public String toString() {
        return "CreateFile(base64=" + base64 + ", filename=" + filename + ")";
    }
}

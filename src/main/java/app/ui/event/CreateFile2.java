/*
 * A validation event that pairs base64 content with an optional file name. base64 is null-checked
 * when the object is built, while filename may be null; both fields take part in equals, hashCode
 * and toString.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class CreateFile2 extends ValidationEvent {
    public final String base64;
    public final String filename;

    public CreateFile2(String base64, String filename) {
        // Throws at once when base64 is null, which lets hashCode call base64.hashCode() with no
        // null branch.
        Intrinsics.checkNotNullParameter(base64, "base64");
        this.base64 = base64;
        this.filename = filename;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateFile2)) {
            return false;
        }
        CreateFile2 createFile2 = (CreateFile2) obj;
        if (!Intrinsics.areEqual(this.base64, createFile2.base64) || !Intrinsics.areEqual(this.filename, createFile2.filename)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: the base64 hash times 31, plus the filename
        // hash, or plus 0 when filename is null.
        int base64Hash = this.base64.hashCode() * 31;
        String name = this.filename;
        return base64Hash + (name == null ? 0 : name.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateFile(base64=");
        sb.append(this.base64);
        sb.append(", filename=");
        return sb.append(this.filename).append(")").toString();
    }
}

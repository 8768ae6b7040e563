/*
 * Request body carrying a single new password, with value equality on that string.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

/**
 * toString masks the password, so a log of this object does not expose it.
 */
public final class PasswordPayload {
    public final String newPassword;

    public PasswordPayload(String newPassword) {
        this.newPassword = newPassword;
    }

    public String toString() {
        // A null password prints as null, and any non-null value prints as four asterisks whatever
        // its length.
        return "PasswordPayload(newPassword=" + (this.newPassword == null ? "null" : "****") + ")";
    }

    public int hashCode() {
        String password = this.newPassword;
        // A null password hashes to 0. equals uses areEqual, so two payloads with null passwords
        // are equal.
        return password == null ? 0 : password.hashCode();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PasswordPayload)) {
            return false;
        }
        PasswordPayload passwordPayload = (PasswordPayload)object;
        return Intrinsics.areEqual(this.newPassword, passwordPayload.newPassword);
    }
}

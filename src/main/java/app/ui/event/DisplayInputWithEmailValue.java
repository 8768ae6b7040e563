/*
 * Email-input event carrying an email value that may be null. It is compared and hashed by that
 * value.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayInputWithEmailValue extends EmailInputEvent {
    /**
     * A non-final public field with no constructor to set it, so it starts null and is filled by
     * direct assignment. equals and hashCode read its current value, so reassigning it changes
     * both.
     */
    public String email;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayInputWithEmailValue)) {
            return false;
        }
        DisplayInputWithEmailValue displayInputWithEmailValue = (DisplayInputWithEmailValue) other;
        if (Intrinsics.areEqual(this.email, displayInputWithEmailValue.email)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Null hashes to 0; otherwise the String hash is used, consistent with the null-safe
        // equals.
        String email = this.email;
        if (email == null) {
            return 0;
        }
        return email.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("DisplayInputWithEmailValue(email=").append(this.email).append(")").toString();
    }
}

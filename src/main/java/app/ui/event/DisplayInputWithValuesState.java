/*
 * Immutable SecondaryEvent wrapping one optional string named password.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event carrying a value that may be null; equality and hash follow that string, and toString
 * masks it.
 */
public final class DisplayInputWithValuesState extends SecondaryEvent {

    public final String password;

    public DisplayInputWithValuesState(String password) {
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayInputWithValuesState)) {
            return false;
        }

        DisplayInputWithValuesState otherState = (DisplayInputWithValuesState) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to String.equals.
        if (!Intrinsics.areEqual(password, otherState.password)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which keeps the hash consistent with equals treating two nulls
        // as equal.
        if (password == null) {
            return 0;
        }

        return password.hashCode();
    }

    @Override
    public String toString() {
        // Only nullness shows in the output. Every non-null value prints as the same fixed mask,
        // so neither its length nor its content appears in logs.
        return "DisplayInputWithValues(password=" + (password == null ? "null" : "****") + ")";
    }
}

/*
 * Error event holding an optional boxed message id; null is accepted and handled in equals,
 * hashCode and toString.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayErrorMessage4 extends ErrorEvent2 {

    public final Integer errorMessageId;

    public DisplayErrorMessage4(Integer errorMessageId) {

        this.errorMessageId = errorMessageId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayErrorMessage4)) return false;
        DisplayErrorMessage4 that = (DisplayErrorMessage4) other;
        // areEqual makes two null ids equal, and a null id never equals a set one.
        if (!Intrinsics.areEqual(errorMessageId, that.errorMessageId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        Integer errorMessageId = this.errorMessageId;
        // A null id hashes to 0; otherwise the Integer hash is the value itself, so 42 gives 42.
        return errorMessageId == null ? 0 : errorMessageId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DisplayErrorMessage(errorMessageId=");
        // StringBuilder.append prints a null id as the text null.
        sb.append(errorMessageId);
        sb.append(")");
        return sb.toString();
    }
}

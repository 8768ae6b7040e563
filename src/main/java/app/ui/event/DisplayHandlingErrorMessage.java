/*
 * Change event carrying a nullable boxed message id; a null id is allowed, compares equal only to
 * another null, and hashes to 0.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayHandlingErrorMessage extends ChangeEvent {

    public final Integer errorMessageId;

    public DisplayHandlingErrorMessage(Integer errorMessageId) {
        this.errorMessageId = errorMessageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayHandlingErrorMessage)) return false;
        DisplayHandlingErrorMessage displayHandlingErrorMessage = (DisplayHandlingErrorMessage) o;
        // Ids are compared through Integer.equals rather than by reference, so boxed values
        // outside the small-integer cache still match.
        return Intrinsics.areEqual(errorMessageId, displayHandlingErrorMessage.errorMessageId);
    }

    @Override
    public int hashCode() {
        return errorMessageId == null ? 0 : errorMessageId.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayHandlingErrorMessage(errorMessageId=" + errorMessageId + ")";
    }
}

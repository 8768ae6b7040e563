/*
 * Address event carrying an optional message id, where null stands for no id. equals is null-safe,
 * so two instances with null ids are equal.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayErrorMessage3 extends AddressEvent {
    public final Integer errorMessageId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayErrorMessage3)) {
            return false;
        }
        DisplayErrorMessage3 displayErrorMessage3 = (DisplayErrorMessage3) other;
        if (Intrinsics.areEqual(this.errorMessageId, displayErrorMessage3.errorMessageId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer errorMessageId = this.errorMessageId;
        // Null hashes to 0 and a non-null Integer to its int value, so a null id and an id of 0
        // share a hash while remaining unequal.
        if (errorMessageId == null) {
            return 0;
        }
        return errorMessageId.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is DisplayErrorMessage, shared with the other error-message classes,
        // so a log line shows the id but not which class produced it.
        return new StringBuilder("DisplayErrorMessage(errorMessageId=").append(this.errorMessageId).append(")").toString();
    }

    public DisplayErrorMessage3(Integer errorMessageId) {
        this.errorMessageId = errorMessageId;
    }
}

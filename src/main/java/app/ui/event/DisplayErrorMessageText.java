/*
 * Charging-filter action carrying a nullable message id. Equality uses a null-safe comparison of
 * the id, and the hash follows the same field.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayErrorMessageText extends ChargingFilterAction {
    public final Integer errorMessageId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayErrorMessageText)) {
            return false;
        }
        DisplayErrorMessageText displayErrorMessageText = (DisplayErrorMessageText) other;
        if (Intrinsics.areEqual(this.errorMessageId, displayErrorMessageText.errorMessageId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer errorMessageId = this.errorMessageId;
        // A null id yields 0; otherwise the Integer's hash, which is its int value, for example 3
        // gives 3.
        if (errorMessageId == null) {
            return 0;
        }
        return errorMessageId.hashCode();
    }

    @Override
    public final String toString() {
        // Shares the DisplayErrorMessage label with the other error-message types, so the class is
        // not visible in the printed text.
        return new StringBuilder("DisplayErrorMessage(errorMessageId=").append(this.errorMessageId).append(")").toString();
    }

    public DisplayErrorMessageText(Integer errorMessageId) {
        this.errorMessageId = errorMessageId;
    }
}

/*
 * Status event holding a nullable message id, with instances equal when both ids are equal or both
 * are null.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayErrorMessageAlert extends StatusEvent {
    public final Integer errorMessageId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayErrorMessageAlert)) {
            return false;
        }
        DisplayErrorMessageAlert displayErrorMessageAlert = (DisplayErrorMessageAlert) other;
        if (Intrinsics.areEqual(this.errorMessageId, displayErrorMessageAlert.errorMessageId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer errorMessageId = this.errorMessageId;
        // A null id hashes to 0; otherwise the Integer hash equals the id's value, so an id of 7
        // hashes to 7.
        if (errorMessageId == null) {
            return 0;
        }
        return errorMessageId.hashCode();
    }

    @Override
    public final String toString() {
        // The text begins with DisplayErrorMessage rather than the class name, the same label the
        // sibling error-message events print, so logs alone do not tell them apart.
        return new StringBuilder("DisplayErrorMessage(errorMessageId=").append(this.errorMessageId).append(")").toString();
    }

    public DisplayErrorMessageAlert(Integer errorMessageId) {
        this.errorMessageId = errorMessageId;
    }
}

/*
 * Immutable SecondaryEvent carrying an optional Integer errorMessageId. Equality and hash depend
 * only on that value, and a null id is allowed.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageIdState extends SecondaryEvent {

    public final Integer errorMessageId;

    public ErrorMessageIdState(Integer errorMessageId) {
        this.errorMessageId = errorMessageId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorMessageIdState)) {
            return false;
        }

        ErrorMessageIdState otherState = (ErrorMessageIdState) other;
        if (!Intrinsics.areEqual(errorMessageId, otherState.errorMessageId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0. Otherwise Integer.hashCode returns the int itself, so an id of 7
        // hashes to 7.
        if (errorMessageId == null) {
            return 0;
        }

        return errorMessageId.hashCode();
    }

    @Override
    public String toString() {
        // The label is DisplayErrorMessage, shared by the other ErrorMessageId event types, so log
        // lines don't tell them apart.
        return "DisplayErrorMessage(errorMessageId=" + errorMessageId + ")";
    }
}

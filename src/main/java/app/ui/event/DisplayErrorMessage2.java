/*
 * An overlay event carrying an optional integer message id. A null id is allowed, and both equals
 * and hashCode handle it.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayErrorMessage2 extends OverlayEvent {
    public final Integer errorMessageId;

    public DisplayErrorMessage2(Integer errorMessageId) {
        this.errorMessageId = errorMessageId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayErrorMessage2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessageId, ((DisplayErrorMessage2) obj).errorMessageId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer messageId = this.errorMessageId;
        // A null id hashes to 0; otherwise Integer.hashCode returns the int value itself, so id 7
        // hashes to 7.
        return messageId == null ? 0 : messageId.hashCode();
    }

    @Override
    public final String toString() {
        // Prints without the trailing 2, which gives the same text that DisplayErrorMessageById2
        // produces.
        return new StringBuilder("DisplayErrorMessage(errorMessageId=").append(this.errorMessageId).append(")").toString();
    }
}

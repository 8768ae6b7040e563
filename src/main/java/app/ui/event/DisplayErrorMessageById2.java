/*
 * A message event carrying an optional integer message id. Its fields and logic match
 * DisplayErrorMessage2, but it has a different parent type.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayErrorMessageById2 extends MessageEvent {
    public final Integer errorMessageId;

    public DisplayErrorMessageById2(Integer errorMessageId) {
        this.errorMessageId = errorMessageId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check rejects a DisplayErrorMessage2, so an instance of that class is
        // never equal to this one, even with the same id.
        if (!(obj instanceof DisplayErrorMessageById2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessageId, ((DisplayErrorMessageById2) obj).errorMessageId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer messageId = this.errorMessageId;
        return messageId == null ? 0 : messageId.hashCode();
    }

    @Override
    public final String toString() {
        // The text is identical to DisplayErrorMessage2's, so printed output does not show which
        // of the two types it came from.
        return new StringBuilder("DisplayErrorMessage(errorMessageId=").append(this.errorMessageId).append(")").toString();
    }
}

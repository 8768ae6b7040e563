/*
 * Confirmation-kind message whose text is stored both in the inherited messageText field and in
 * its own text field; equality, hashing and printing read only text.
 */
package app.charging.uimodel;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmMessage extends MessageType {
    public final String text;

    public ConfirmMessage(String messageText) {
        super(messageText);

        // Holds the same reference as the superclass field, so text and messageText always name
        // the same string.
        this.text = messageText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmMessage)) return false;
        ConfirmMessage that = (ConfirmMessage) other;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null message text hashes to zero, consistent with equals allowing null.
        return text == null ? 0 : text.hashCode();
    }

    @Override
    public String toString() {
        return "ConfirmMessage(messageText=" + text + ")";
    }
}

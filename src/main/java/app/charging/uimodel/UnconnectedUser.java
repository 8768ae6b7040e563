/*
 * Root UI state holding an order id, a verification code and an anonymous flag; all three take
 * part in equality and hashing.
 */
package app.charging.uimodel;

import kotlin.jvm.internal.Intrinsics;

public final class UnconnectedUser extends UiState {
    public final String orderId;
    public final String verificationCode;
    public final boolean anonymous;

    public UnconnectedUser(String orderId, String verificationCode, boolean anonymous) {
        super();

        // Both strings are rejected when null, which lets hashCode call their hashCode methods
        // directly.
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");

        this.orderId = orderId;
        this.verificationCode = verificationCode;
        this.anonymous = anonymous;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnconnectedUser)) return false;
        UnconnectedUser that = (UnconnectedUser) other;
        if (!Intrinsics.areEqual(this.orderId, that.orderId)) return false;
        if (!Intrinsics.areEqual(this.verificationCode, that.verificationCode)) return false;
        if (this.anonymous != that.anonymous) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds orderId, verificationCode and the flag (1 for true, 0 for false) with multiplier
        // 31; two states that differ only in anonymous get hashes exactly 1 apart.
        int result = orderId.hashCode();
        result = 31 * result + verificationCode.hashCode();
        result = 31 * result + (anonymous ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UnconnectedUser(orderId=" + orderId + ", verificationCode=" + verificationCode + ", anonymous=" + anonymous + ')';
    }
}

/*
 * Immutable DisplayEvent carrying a non-null url string. Equality and hash depend only on that
 * url, so instances built from equal strings compare equal.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class Confirm3DSUrlState extends DisplayEvent {

    public final String url;

    public Confirm3DSUrlState(String url) {
        // Rejects a null url by throwing, which lets hashCode call url.hashCode() directly with no
        // null branch.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Confirm3DSUrlState)) {
            return false;
        }

        Confirm3DSUrlState otherState = (Confirm3DSUrlState) other;
        if (!Intrinsics.areEqual(url, otherState.url)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        // The label reads Confirm3DS, the same text Confirm3DSLinkState prints.
        return "Confirm3DS(url=" + url + ")";
    }
}

/*
 * Immutable CardEvent carrying a non-null url string. Equality and hash depend only on that url,
 * so instances built from equal strings compare equal.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class Confirm3DsFrameState extends CardEvent {

    public final String url;

    public Confirm3DsFrameState(String url) {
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
        if (!(other instanceof Confirm3DsFrameState)) {
            return false;
        }

        Confirm3DsFrameState otherState = (Confirm3DsFrameState) other;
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
        return "Confirm3Ds(url=" + url + ")";
    }
}

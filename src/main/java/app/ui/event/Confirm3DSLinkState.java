/*
 * Immutable ActionScreenEvent carrying a non-null url string. Two instances with the same url are
 * interchangeable in comparisons and hashed collections, because equals and hashCode both use only
 * that string.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class Confirm3DSLinkState extends ActionScreenEvent {

    public final String url;

    public Confirm3DSLinkState(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Confirm3DSLinkState)) {
            return false;
        }

        Confirm3DSLinkState otherState = (Confirm3DSLinkState) other;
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
        // The label reads Confirm3DS, the same text Confirm3DSUrlState prints.
        return "Confirm3DS(url=" + url + ")";
    }
}

/*
 * Dialog event holding one url string; equality, hash and text form all derive from that single
 * field.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class Confirm3DS extends DialogEvent {

    public final String url;

    public Confirm3DS(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Confirm3DS)) return false;
        Confirm3DS confirm3DS = (Confirm3DS) o;
        return Intrinsics.areEqual(url, confirm3DS.url);
    }

    @Override
    public int hashCode() {
        // Returns the url's String hash unchanged, consistent with equals over the same field.
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "Confirm3DS(url=" + url + ")";
    }
}

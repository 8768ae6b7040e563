/*
 * Tertiary event carrying a non-null url string; two events are equal only when their urls match
 * exactly, case included.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class GoToPlayStore extends TertiaryEvent {

    public final String url;

    public GoToPlayStore(String url) {
        super();
        // A null url throws here, so hashCode and toString can rely on the url being present.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GoToPlayStore)) return false;
        GoToPlayStore that = (GoToPlayStore) other;
        if (!Intrinsics.areEqual(url, that.url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the string hash, which is consistent with the string equality used in equals.
        return url.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GoToPlayStore(url=");
        sb.append(url);
        sb.append(")");
        return sb.toString();
    }
}

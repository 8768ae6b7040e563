/*
 * A FilterEvent subtype carrying one URL string, compared and hashed by that string.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectToWebSiteSubscription extends FilterEvent {
    public final String url;

    public RedirectToWebSiteSubscription(String url) {
        // Not null-checked; equals still accepts null through Intrinsics.areEqual.
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedirectToWebSiteSubscription)) {
            return false;
        }
        // String equality is exact and case-sensitive, so URLs that differ only in letter case are
        // not equal.
        if (!Intrinsics.areEqual(this.url, ((RedirectToWebSiteSubscription) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("RedirectToWebSiteSubscription(url=").append(this.url).append(")").toString();
    }
}

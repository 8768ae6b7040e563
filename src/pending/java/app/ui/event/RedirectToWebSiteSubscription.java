package app.ui.event;

import app.support2.CommonUtils;
import lb.r_2;

/**
 * Redirect carrying a target url; equality follows the url string.
 */
public final class RedirectToWebSiteSubscription extends FilterEvent {
    public final String url;

    public RedirectToWebSiteSubscription(String url) {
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
        if (!r_2.d(this.url, ((RedirectToWebSiteSubscription) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for a null url, which the constructor does not reject.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendAndFinish(new StringBuilder("RedirectToWebSiteSubscription(url="), this.url, ")");
    }
}

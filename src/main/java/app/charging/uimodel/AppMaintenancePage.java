/*
 * Page value holding a single flag for the maintenance screen; two instances are equal exactly
 * when their flags match.
 */
package app.charging.uimodel;

public final class AppMaintenancePage extends AppPage {
    /**
     * Whether the maintenance page should be shown.
     */
    public final boolean shouldShow;

    public AppMaintenancePage(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppMaintenancePage)) return false;
        AppMaintenancePage that = (AppMaintenancePage) other;
        if (this.shouldShow != that.shouldShow) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal flags give equal hashes and only two hash values
        // can occur.
        return (shouldShow ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AppMaintenancePage(shouldShow=" + shouldShow + ")";
    }

}

// Written from its callers (FavoriteUiEventHandler opens a geo: intent at latitude, longitude; the favourites menu's "start navigation" posts it).
package app.ui.event;

public final class OpenMap extends FavoritesEvent {
    /**
     * Both values are kept as given, with no range check; the class is final and has no equals
     * override.
     */
    public final double latitude;
    public final double longitude;

    public OpenMap(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

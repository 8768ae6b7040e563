// Written from its callers (FavoriteViewModel, FeatureQueryCallback): a one-shot screen event without data.
package app.ui.event;

public final class LocationCleared {
    /**
     * The sole instance, guaranteed by the private constructor, so identity checks against it are
     * enough.
     */
    public static final LocationCleared INSTANCE = new LocationCleared();

    private LocationCleared() {
    }

    @Override
    public String toString() {
        return "LocationCleared";
    }
}

// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.maps.MapView;

import java.util.Map;
import java.util.WeakHashMap;

/** The location plugin of a map view (one per view). */
public final class LocationComponentUtils {
    /**
     * Created on demand here; SDK returns the installed plugin.
     */
    private static final Map<MapView, LocationComponentPlugin> PLUGINS = new WeakHashMap<>();

    private LocationComponentUtils() {}

    public static synchronized LocationComponentPlugin getLocationComponent(MapView mapView) {
        return PLUGINS.computeIfAbsent(mapView, v -> new LocationComponentPlugin());
    }
}

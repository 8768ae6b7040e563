// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.plugin.scalebar;

import com.mapbox.maps.MapView;

import java.util.Map;
import java.util.WeakHashMap;

/** The scale bar plugin of a map view (one per view). */
public final class ScaleBarUtils {
    private static final Map<MapView, ScaleBarPlugin> PLUGINS = new WeakHashMap<>();

    private ScaleBarUtils() {}

    public static synchronized ScaleBarPlugin getScaleBar(MapView mapView) {
        // Created on demand here; SDK returns the installed plugin.
        return PLUGINS.computeIfAbsent(mapView, v -> new ScaleBarPlugin());
    }
}

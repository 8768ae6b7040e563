// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.maps.MapboxMap;

/** The gestures plugin's entry points. */
public final class GesturesUtils {
    private GesturesUtils() {}

    public static void addOnMapClickListener(MapboxMap map, OnMapClickListener listener) {
        map.addOnMapClickListener(listener);
    }

    public static void removeOnMapClickListener(MapboxMap map, OnMapClickListener listener) {
        map.removeOnMapClickListener(listener);
    }
}

// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.geojson.Point;

/** Told of a tap on the map; true consumes it. */
public interface OnMapClickListener {
    boolean onMapClick(Point point);
}

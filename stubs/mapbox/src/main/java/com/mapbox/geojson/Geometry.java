// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.geojson;

/** A GeoJSON geometry. */
public interface Geometry {
    String type();
}

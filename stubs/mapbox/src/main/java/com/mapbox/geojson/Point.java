// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.geojson;

import java.util.Objects;

/** A longitude/latitude position. */
public final class Point implements Geometry {
    private final double longitude;
    private final double latitude;

    private Point(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public static Point fromLngLat(double longitude, double latitude) { return new Point(longitude, latitude); }

    public double longitude() { return longitude; }

    public double latitude() { return latitude; }

    @Override
    public String type() { return "Point"; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Point p && p.longitude == longitude && p.latitude == latitude;
    }

    @Override
    public int hashCode() { return Objects.hash(longitude, latitude); }

    @Override
    public String toString() { return "Point(" + longitude + ", " + latitude + ")"; }
}

// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps;

/** A pixel box on the map view. */
public final class ScreenBox {
    private final ScreenCoordinate min;
    private final ScreenCoordinate max;

    public ScreenBox(ScreenCoordinate min, ScreenCoordinate max) {
        this.min = min;
        this.max = max;
    }

    public ScreenCoordinate getMin() { return min; }

    public ScreenCoordinate getMax() { return max; }
}

// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.extension.style.layers;

import com.mapbox.maps.Style;

/** Adds layers to a style. */
public final class LayerUtils {
    private LayerUtils() {}

    public static void addLayer(Style style, Layer layer) { style.addLayer(layer); }

    public static void addLayerAbove(Style style, Layer layer, String above) { style.addLayerAbove(layer, above); }
}

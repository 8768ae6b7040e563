// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.extension.style.layers;

/** A style layer, known by its id. */
public abstract class Layer {
    private final String layerId;

    protected Layer(String layerId) { this.layerId = layerId; }

    public String getLayerId() { return layerId; }
}

// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps;

import com.mapbox.bindgen.Value;

/** The answer of a feature-extension query (e.g. a cluster's expansion zoom). */
public final class FeatureExtensionValue {
    private final Value value;

    public FeatureExtensionValue(Value value) { this.value = value; }

    public Value getValue() { return value; }
}

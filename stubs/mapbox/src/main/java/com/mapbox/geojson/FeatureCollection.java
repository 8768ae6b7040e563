// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.geojson;

import java.util.ArrayList;
import java.util.List;

/** A list of features. */
public final class FeatureCollection {
    private final List<Feature> features;

    private FeatureCollection(List<Feature> features) { this.features = features; }

    public static FeatureCollection fromFeatures(List<Feature> features) {
        return new FeatureCollection(new ArrayList<>(features));
    }

    public List<Feature> features() { return features; }
}

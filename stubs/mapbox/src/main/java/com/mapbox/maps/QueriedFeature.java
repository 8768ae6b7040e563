// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps;

import com.mapbox.geojson.Feature;

/** A feature found by a query, with the source it came from. */
public final class QueriedFeature {
    private final Feature feature;
    private final String source;

    public QueriedFeature(Feature feature, String source) {
        this.feature = feature;
        this.source = source;
    }

    public Feature getFeature() { return feature; }

    public String getSource() { return source; }
}

// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps;

import java.util.List;

/** A rendered feature found by a query, with the layers it is drawn in. */
public final class QueriedRenderedFeature {
    private final QueriedFeature queriedFeature;
    private final List<String> layers;

    public QueriedRenderedFeature(QueriedFeature queriedFeature, List<String> layers) {
        this.queriedFeature = queriedFeature;
        this.layers = layers;
    }

    public QueriedFeature getQueriedFeature() { return queriedFeature; }

    public List<String> getLayers() { return layers; }
}

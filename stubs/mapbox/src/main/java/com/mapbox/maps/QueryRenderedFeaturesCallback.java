// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

import java.util.List;

/** Receives the result of MapboxMap.queryRenderedFeatures. */
public interface QueryRenderedFeaturesCallback {
    void run(Expected<String, List<QueriedRenderedFeature>> result);
}

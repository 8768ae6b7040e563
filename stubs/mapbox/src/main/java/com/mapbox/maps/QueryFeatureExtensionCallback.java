// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

/** Receives the result of a feature-extension query. */
public interface QueryFeatureExtensionCallback {
    void run(Expected<String, FeatureExtensionValue> result);
}

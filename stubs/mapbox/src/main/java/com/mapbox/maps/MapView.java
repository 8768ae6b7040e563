// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The map view, here a plain empty View holding one MapboxMap; it draws nothing. */
public class MapView extends View {
    private final MapboxMap mapboxMap = new MapboxMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.mapView);
    }

    public MapboxMap getMapboxMap() { return mapboxMap; }

    public MapboxMap getMapboxMapDeprecated() { return mapboxMap; }

    /**
     * Empty in this stub, as are onStop, onDestroy and onLowMemory; the SDK's MapView lifecycle
     * methods start, stop and release the map renderer.
     */
    public void onStart() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onLowMemory() {}
}

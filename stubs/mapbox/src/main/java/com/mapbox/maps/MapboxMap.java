// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map controller. loadStyle makes an empty Style at once and hands it to the listener (no network);
 * the camera only keeps the last options; queries find nothing, since nothing is rendered.
 */
public final class MapboxMap {
    private Style style;
    private CameraOptions camera = new CameraOptions.Builder().zoom(0.0).build();
    private final List<Style.OnStyleLoaded> pending = new ArrayList<>();
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();

    public void loadStyle(String styleUri, Style.OnStyleLoaded listener) {
        style = new Style(styleUri);
        if (listener != null) listener.onStyleLoaded(style);
        List<Style.OnStyleLoaded> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Style.OnStyleLoaded l : waiting) l.onStyleLoaded(style);
    }

    public void loadStyleUri(String styleUri, Style.OnStyleLoaded listener) { loadStyle(styleUri, listener); }

    /** The loaded style, or null before loadStyle. */
    public Style getStyle() { return style; }

    /** Calls the listener now when a style is loaded, else once it is. */
    public void getStyle(Style.OnStyleLoaded listener) {
        if (style != null) listener.onStyleLoaded(style);
        else pending.add(listener);
    }

    public void setCamera(CameraOptions options) {
        CameraOptions.Builder builder = new CameraOptions.Builder()
                .center(options.getCenter() != null ? options.getCenter() : camera.getCenter())
                .zoom(options.getZoom() != null ? options.getZoom() : camera.getZoom());
        camera = builder.build();
    }

    public CameraOptions getCameraState() { return camera; }

    public ScreenCoordinate pixelForCoordinate(Point point) {
        // Always (0, 0) in this stub, whatever the point. The SDK projects the coordinate to the
        // matching pixel position on the map view.
        return new ScreenCoordinate(0.0, 0.0);
    }

    public void queryRenderedFeatures(RenderedQueryGeometry geometry, RenderedQueryOptions options,
            QueryRenderedFeaturesCallback callback) {
        callback.run(Expected.value(Collections.emptyList()));
    }

    public void getGeoJsonClusterExpansionZoom(String sourceId, Feature cluster, QueryFeatureExtensionCallback callback) {
        // Always an error in this stub, so a caller always takes its error path. The SDK instead
        // answers with the zoom at which the cluster splits apart.
        callback.run(Expected.error("cluster expansion is not available in the stand-in"));
    }

    public void addOnMapClickListener(OnMapClickListener listener) { clickListeners.add(listener); }

    public void removeOnMapClickListener(OnMapClickListener listener) { clickListeners.remove(listener); }

    /** Delivers a tap to the click listeners (what the real map does on a touch). */
    public boolean performClick(Point point) {
        for (OnMapClickListener l : new ArrayList<>(clickListeners)) {
            if (l.onMapClick(point)) return true;
        }
        return false;
    }
}

// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps;

import android.graphics.Bitmap;

import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.sources.Source;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A loaded style: keeps the sources, layers (bottom to top) and images the app adds. */
public final class Style {
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final String styleUri;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new LinkedHashMap<>();

    public Style(String styleUri) { this.styleUri = styleUri; }

    public String getStyleURI() { return styleUri; }

    public void addSource(Source source) {
        if (sources.containsKey(source.getSourceId())) {
            throw new IllegalStateException("Source " + source.getSourceId() + " already exists");
        }
        sources.put(source.getSourceId(), source);
    }

    public Source getSource(String sourceId) { return sources.get(sourceId); }

    public boolean styleSourceExists(String sourceId) { return sources.containsKey(sourceId); }

    public void addLayer(Layer layer) { layers.add(layer); }

    /** Adds the layer just above the named one, or on top when that layer is absent. */
    public void addLayerAbove(Layer layer, String above) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getLayerId().equals(above)) {
                layers.add(i + 1, layer);
                return;
            }
        }
        layers.add(layer);
    }

    public Layer getLayer(String layerId) {
        for (Layer layer : layers) {
            if (layer.getLayerId().equals(layerId)) return layer;
        }
        return null;
    }

    /**
     * Gives the Layer objects in a new list. The SDK's getStyleLayers returns StyleObjectInfo
     * entries, which hold only each layer's id and type.
     */
    public List<Layer> getStyleLayers() { return new ArrayList<>(layers); }

    public void addImage(String imageId, Bitmap bitmap) { images.put(imageId, bitmap); }

    /**
     * Returns the stored Bitmap, or null for an unknown id. The SDK returns its own Image type
     * here instead.
     */
    public Bitmap getStyleImage(String imageId) { return images.get(imageId); }

    public boolean hasStyleImage(String imageId) { return images.containsKey(imageId); }
}

// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.extension.style.layers.generated;

import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.layers.Layer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A symbol layer: keeps each property the app sets, by its style-spec name. */
public final class SymbolLayer extends Layer {
    private final String sourceId;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public SymbolLayer(String layerId, String sourceId) {
        super(layerId);
        this.sourceId = sourceId;
    }

    public String getSourceId() { return sourceId; }

    public Object getProperty(String name) { return properties.get(name); }

    private SymbolLayer set(String name, Object value) {
        // Only records the value under its style-spec name. In the SDK, a setter on a layer that
        // is already in a style also sends the property to the map.
        properties.put(name, value);
        return this;
    }

    public SymbolLayer iconImage(String value) { return set("icon-image", value); }

    public SymbolLayer iconImage(Expression value) { return set("icon-image", value); }

    public SymbolLayer iconSize(double value) { return set("icon-size", value); }

    public SymbolLayer iconAllowOverlap(boolean value) { return set("icon-allow-overlap", value); }

    public SymbolLayer iconIgnorePlacement(boolean value) { return set("icon-ignore-placement", value); }

    public SymbolLayer textColor(int value) { return set("text-color", value); }

    public SymbolLayer textAllowOverlap(boolean value) { return set("text-allow-overlap", value); }

    public SymbolLayer textSize(double value) { return set("text-size", value); }

    public SymbolLayer textSize(Expression value) { return set("text-size", value); }

    public SymbolLayer textOffset(List<Double> value) { return set("text-offset", value); }

    public SymbolLayer textField(String value) { return set("text-field", value); }

    public SymbolLayer textField(Expression value) { return set("text-field", value); }

    public SymbolLayer filter(Expression value) { return set("filter", value); }
}

// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.geojson;

import java.util.LinkedHashMap;
import java.util.Map;

/** A geometry with properties. */
public final class Feature {
    private final Geometry geometry;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    private Feature(Geometry geometry) { this.geometry = geometry; }

    public static Feature fromGeometry(Geometry geometry) { return new Feature(geometry); }

    public Geometry geometry() { return geometry; }

    public void addStringProperty(String key, String value) { properties.put(key, value); }

    public void addNumberProperty(String key, Number value) { properties.put(key, value); }

    public void addBooleanProperty(String key, Boolean value) { properties.put(key, value); }

    public String getStringProperty(String key) {
        Object value = properties.get(key);
        return value == null ? null : value.toString();
    }

    public Number getNumberProperty(String key) { return (Number) properties.get(key); }

    public boolean hasProperty(String key) { return properties.containsKey(key); }

    public Map<String, Object> properties() { return properties; }
}

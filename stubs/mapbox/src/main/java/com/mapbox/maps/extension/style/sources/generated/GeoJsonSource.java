// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.extension.style.sources.generated;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.sources.Source;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A GeoJSON source: keeps its features and clustering settings. */
public final class GeoJsonSource extends Source {
    private List<Feature> features = new ArrayList<>();
    private final boolean cluster;
    private final long clusterMaxZoom;
    private final long clusterRadius;
    private final Map<String, Expression[]> clusterProperties;

    private GeoJsonSource(Builder builder) {
        super(builder.sourceId);
        this.cluster = builder.cluster;
        this.clusterMaxZoom = builder.clusterMaxZoom;
        this.clusterRadius = builder.clusterRadius;
        this.clusterProperties = builder.clusterProperties;
    }

    public GeoJsonSource featureCollection(FeatureCollection collection) {
        // Only copies the features into this source. The SDK's featureCollection also sends the
        // new data to the map once the source is in a style.
        this.features = new ArrayList<>(collection.features());
        return this;
    }

    public GeoJsonSource feature(Feature feature) {
        this.features = new ArrayList<>(Collections.singletonList(feature));
        return this;
    }

    public List<Feature> getFeatures() { return Collections.unmodifiableList(features); }

    public boolean getCluster() { return cluster; }

    public long getClusterMaxZoom() { return clusterMaxZoom; }

    public long getClusterRadius() { return clusterRadius; }

    public Map<String, Expression[]> getClusterProperties() { return clusterProperties; }

    public static final class Builder {
        private final String sourceId;
        private boolean cluster;
        private long clusterMaxZoom = 14;
        private long clusterRadius = 50;
        private final Map<String, Expression[]> clusterProperties = new LinkedHashMap<>();

        public Builder(String sourceId) { this.sourceId = sourceId; }

        public Builder cluster(boolean cluster) {
            this.cluster = cluster;
            return this;
        }

        public Builder clusterMaxZoom(long zoom) {
            this.clusterMaxZoom = zoom;
            return this;
        }

        public Builder clusterRadius(long radius) {
            this.clusterRadius = radius;
            return this;
        }

        public Builder clusterProperty(String name, Expression operator, Expression map) {
            clusterProperties.put(name, new Expression[]{operator, map});
            return this;
        }

        public GeoJsonSource build() { return new GeoJsonSource(this); }
    }
}

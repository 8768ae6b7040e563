// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.extension.style.sources;

/** A style source, known by its id. */
public abstract class Source {
    private final String sourceId;

    protected Source(String sourceId) { this.sourceId = sourceId; }

    public String getSourceId() { return sourceId; }
}

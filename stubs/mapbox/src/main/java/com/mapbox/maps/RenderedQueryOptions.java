// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps;

import java.util.List;

/** The layers (and an optional filter) a rendered-feature query looks at. */
public final class RenderedQueryOptions {
    private final List<String> layerIds;
    private final Object filter;

    public RenderedQueryOptions(List<String> layerIds, Object filter) {
        this.layerIds = layerIds;
        this.filter = filter;
    }

    public List<String> getLayerIds() { return layerIds; }

    public Object getFilter() { return filter; }
}

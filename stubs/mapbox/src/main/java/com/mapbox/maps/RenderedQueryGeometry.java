// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps;

/** The area of a rendered-feature query. */
public final class RenderedQueryGeometry {
    private final ScreenBox screenBox;

    public RenderedQueryGeometry(ScreenBox screenBox) { this.screenBox = screenBox; }

    public ScreenBox getScreenBox() { return screenBox; }
}

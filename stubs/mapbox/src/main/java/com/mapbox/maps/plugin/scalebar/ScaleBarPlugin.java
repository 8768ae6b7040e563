// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.plugin.scalebar;

/** The scale bar plugin: only whether it is shown. */
public final class ScaleBarPlugin {
    private boolean enabled = true;

    public boolean getEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}

// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.plugin.locationcomponent;

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The location puck plugin: keeps its settings. */
public final class LocationComponentPlugin {
    private LocationComponentSettings settings = new LocationComponentSettings.Builder().build();

    public void updateSettings(Function1<? super LocationComponentSettings.Builder, Unit> block) {
        LocationComponentSettings.Builder builder = settings.toBuilder();
        block.invoke(builder);
        // Only stores the rebuilt settings. The SDK plugin also applies them to the location puck
        // shown on the map.
        settings = builder.build();
    }

    public LocationComponentSettings getSettings() { return settings; }

    public boolean getEnabled() { return settings.getEnabled(); }
}

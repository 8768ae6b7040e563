/*
 * Runs when the map style has loaded: it sets StyleLoaded on the owner's helper event, applies
 * LocationSettingsUpdaterKt's settings to the MapView's location component, and turns the scale
 * bar off. It uses setValue, unlike the postValue used by the query callbacks.
 */
package app.map;

import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils;
import com.mapbox.maps.plugin.scalebar.ScaleBarUtils;

import app.ui.event.StyleLoaded;

import kotlin.jvm.internal.Intrinsics;

public final class MapStyleLoadedListener implements Style.OnStyleLoaded {

    public final ChargingMapManager owner;
    public final MapView mapView;

    public MapStyleLoadedListener(ChargingMapManager owner, MapView mapView) {
        this.owner = owner;
        this.mapView = mapView;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        Intrinsics.checkNotNullParameter(style, "it");

        owner.helper.setValue(StyleLoaded.INSTANCE);

        MapView map = mapView;
        // A null captured mapView fails here with Kotlin's null-check exception before the plugins
        // are used.
        Intrinsics.checkNotNullExpressionValue(map, "$map");

        LocationComponentPlugin locationComponent = LocationComponentUtils.getLocationComponent(map);
        locationComponent.updateSettings(LocationSettingsUpdaterKt.getLocationSettingsUpdater());

        map = mapView;
        Intrinsics.checkNotNullExpressionValue(map, "$map");

        ScaleBarUtils.getScaleBar(map).setEnabled(false);
    }

}

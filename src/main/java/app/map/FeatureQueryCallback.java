/*
 * Handles the result of a rendered-feature query on the map, with the integer kind given at
 * construction choosing what to do with it. Kind 0 asks the map for the zoom at which the tapped
 * cluster splits, and hands the answer to a FeatureClusterZoomCallback. Kind 1 stores the tapped
 * feature as the owner's selection, matches it to a Location by id and posts a selection or clear
 * event. Any other kind only stores the selection. Each branch takes the first queried feature and
 * treats a null value, an empty list or a missing part along the chain as "no feature".
 */
package app.map;

import com.mapbox.bindgen.Expected;
import com.mapbox.geojson.Feature;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.QueriedFeature;
import com.mapbox.maps.QueriedRenderedFeature;
import com.mapbox.maps.QueryRenderedFeaturesCallback;
import com.draririo.ev.msp.domain.models.Location;

import java.util.Iterator;
import java.util.List;

import app.ui.event.LocationCleared;
import app.ui.event.LocationSelected;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.main.SingleLiveEvent;

public final class FeatureQueryCallback implements QueryRenderedFeaturesCallback {
    /**
     * Handler selector read by run: 0 expands a cluster, 1 selects a location, and every other
     * value only sets the selected feature.
     */
    public final int kind;
    public final ChargingMapManager owner;

    public FeatureQueryCallback(ChargingMapManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run(Expected result) {
        switch (this.kind) {
            case 0:
                expandCluster(this.owner, result);
                break;
            case 1:
                selectLocation(this.owner, result);
                break;
            default:
                selectFeature(this.owner, result);
                break;
        }

    }

    /**
     * Returns without doing anything if the value, the first entry, its queried feature or its
     * geojson feature is null.
     */
    private static final void expandCluster(ChargingMapManager owner, Expected list) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(list, "list");
        List features = (List) list.getValue();
        if (features != null) {
            QueriedRenderedFeature rendered = (QueriedRenderedFeature) CollectionsKt.firstOrNull(features);
            if (rendered != null) {
                QueriedFeature queried = rendered.getQueriedFeature();
                if (queried != null) {
                    Feature feature = queried.getFeature();
                    if (feature != null) {
                        MapboxMap map = owner.mMap;
                        // An uninitialized mMap raises the Kotlin uninitialized-property
                        // exception, so the trailing throw null is never reached.
                        if (map == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mMap");
                            throw null;
                        }
                        // Asks for the zoom level at which the tapped cluster splits up.
                        map.getGeoJsonClusterExpansionZoom("source", feature, new FeatureClusterZoomCallback(feature, owner));
                    }
                }
            }
        }
    }

    private static final void selectLocation(ChargingMapManager owner, Expected result) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        List features = (List) result.getValue();

        Feature feature = null;
        if (features != null) {
            QueriedRenderedFeature rendered = (QueriedRenderedFeature) CollectionsKt.firstOrNull(features);
            if (rendered != null) {
                QueriedFeature queried = rendered.getQueriedFeature();
                if (queried != null) {
                    feature = queried.getFeature();
                }
            }
        }

        String featureId;
        if (feature != null) {
            // The lookup key is the feature's "feature_id_attribute" string property, so a feature
            // without it yields a null id.
            featureId = feature.getStringProperty("feature_id_attribute");
        } else {
            featureId = null;
        }

        // The selection is replaced before the lookup, so a tap on nothing or on an unknown
        // feature still overwrites the previous selection.
        owner.setSelectedFeature(feature);
        Iterator iterator = ((Iterable) owner.locations).iterator();

        Object match;
        // Linear scan of owner.locations for the first Location whose id equals featureId, using
        // null-aware equality; if the scan ends with no hit, match becomes null.
        while (true) {
            if (iterator.hasNext()) {
                match = iterator.next();
                if (!Intrinsics.areEqual(((Location) match).id, featureId)) {
                    continue;
                }
                break;
            }

            match = null;
            break;
        }

        Location location = (Location) match;
        SingleLiveEvent events = owner.helper;
        // Unit marks that a selection was posted, so exactly one event goes out: LocationSelected
        // when a Location matched, LocationCleared otherwise.
        Unit selected;
        if (location != null) {
            events.postValue(new LocationSelected(location));
            selected = Unit.INSTANCE;
        } else {
            selected = null;
        }

        if (selected == null) {
            events.postValue(LocationCleared.INSTANCE);
        }
    }

    /**
     * Same first-feature extraction as the other handlers, but it only updates the selection and
     * posts no event.
     */
    private static final void selectFeature(ChargingMapManager owner, Expected result) {
        Feature feature = null;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        List features = (List) result.getValue();
        if (features != null) {
            QueriedRenderedFeature rendered = (QueriedRenderedFeature) CollectionsKt.firstOrNull(features);
            if (rendered != null) {
                QueriedFeature queried = rendered.getQueriedFeature();
                if (queried != null) {
                    feature = queried.getFeature();
                }
            }
        }

        owner.setSelectedFeature(feature);
    }
}

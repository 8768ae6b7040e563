/*
 * Builds the map's sources, marker images and symbol layers once the style has loaded, and
 * registers the owning ChargingMapManager as the map-click listener. It adds three GeoJSON
 * sources: the clustered "source", then "source2" and "sourceSelectedFeature", which are created
 * without data. Each AvailabilityKind drawable is turned into a bitmap and stored under that
 * kind's imageId, so layers can pick icons by id. The layers are then stacked in a fixed order:
 * the unclustered layer at the bottom, the location layer above it, and the selected-feature layer
 * above that, followed by the two cluster layers. The owner's mMap and context must already be
 * set, or the Kotlin uninitialized-property exception is thrown.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.expressions.dsl.generated.ExpressionDslKt;
import com.mapbox.maps.extension.style.layers.LayerUtils;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer;
import com.mapbox.maps.extension.style.sources.SourceUtils;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSourceKt;
import com.mapbox.maps.plugin.gestures.GesturesUtils;
import com.draririo.ev.msp.slms.R;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;

public final class MapLayerInitializer implements Style.OnStyleLoaded {
    public final ChargingMapManager owner;

    public MapLayerInitializer(ChargingMapManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        Intrinsics.checkNotNullParameter(style, "style");
        ChargingMapManager manager = this.owner;
        MapboxMap map = manager.mMap;
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMap");
            throw null;
        }

        // Map taps go to the manager itself, which is the object that receives the query results
        // handled elsewhere in this package.
        GesturesUtils.addOnMapClickListener(map, manager);
        String sourceId = "source";
        // The unclustered layer and both cluster layers read from this one clustered source, with
        // its settings coming from ClusterSourceBuilderKt.
        SourceUtils.addSource(style, GeoJsonSourceKt.geoJsonSource(sourceId, ClusterSourceBuilderKt.getClusterSourceBuilder()));
        String locationSourceId = "source2";
        SourceUtils.addSource(style, GeoJsonSourceKt.geoJsonSource(locationSourceId));
        String selectedSourceId = "sourceSelectedFeature";
        SourceUtils.addSource(style, GeoJsonSourceKt.geoJsonSource(selectedSourceId));
        Iterator kinds = ((Iterable) AvailabilityKind.getEntries()).iterator();

        // Registers a bitmap for every marker icon so layers can refer to it by id.
        while (kinds.hasNext()) {
            AvailabilityKind kind = (AvailabilityKind) kinds.next();
            Context context = manager.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }

            int drawableRes = kind.drawableRes;
            Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
            // A kind whose drawable cannot be loaded is skipped, so its imageId is never
            // registered and features using it show no icon.
            if (drawable == null) {
                continue;
            }

            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                Drawable.ConstantState constantState = drawable.getConstantState();
                // Without a constant state no copy can be made, so no image is added for this
                // kind.
                if (constantState == null) {
                    bitmap = null;
                } else {
                    Drawable copy = constantState.newDrawable().mutate();
                    Intrinsics.checkNotNullExpressionValue(copy, "mutate(...)");
                    bitmap = Bitmap.createBitmap(copy.getIntrinsicWidth(), copy.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                    Canvas canvas = new Canvas(bitmap);
                    copy.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    copy.draw(canvas);
                }
            }

            if (bitmap != null) {
                style.addImage(kind.imageId, bitmap);
            }
        }

        String unclusteredLayerId = "unclustred_layer";
        SymbolLayer unclusteredLayer = new SymbolLayer(unclusteredLayerId, sourceId);
        // The icon is read from each feature's "image_attribute" property, so each point chooses
        // one of the imageIds registered above.
        unclusteredLayer.iconImage(ExpressionDslKt.get("image_attribute"));
        // Icons ignore collisions and are always drawn, while textAllowOverlap(false) lets the map
        // drop labels that collide.
        unclusteredLayer.iconAllowOverlap(true);
        unclusteredLayer.iconIgnorePlacement(true);
        Context context = manager.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        unclusteredLayer.textColor(ContextCompat.getColor(context, R.color.darkBlack));
        unclusteredLayer.textAllowOverlap(false);
        unclusteredLayer.textSize(15.0);
        // An offset of [0, -0.3] ems moves the label slightly upward relative to the icon.
        unclusteredLayer.textOffset(CollectionsKt.listOf(new Double[]{0.0, -0.3}));
        unclusteredLayer.textField(ExpressionDslKt.get("text_attribute"));
        String layerId = "selected_feature_layer";
        SymbolLayer selectedLayer = new SymbolLayer(layerId, selectedSourceId);
        selectedLayer.iconImage(ExpressionDslKt.get("image_attribute"));
        // This layer repeats the unclustered layer's setup with a 1.5x icon and 22 text instead of
        // 15, so the selected point is drawn larger on top of its normal marker.
        selectedLayer.iconSize(1.5);
        selectedLayer.iconAllowOverlap(true);
        selectedLayer.iconIgnorePlacement(true);
        context = manager.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        selectedLayer.textColor(ContextCompat.getColor(context, R.color.darkBlack));
        selectedLayer.textAllowOverlap(false);
        selectedLayer.textSize(22.0);
        selectedLayer.textOffset(CollectionsKt.listOf(new Double[]{0.0, -0.3}));
        selectedLayer.textField(ExpressionDslKt.get("text_attribute"));
        layerId = "location_layer";
        SymbolLayer locationLayer = new SymbolLayer(layerId, locationSourceId);
        // Unlike the other layers, this one uses a single fixed image id rather than a per-feature
        // property.
        locationLayer.iconImage("localization_ic");
        locationLayer.iconAllowOverlap(true);
        locationLayer.iconIgnorePlacement(true);
        // The order matters: addLayerAbove places a layer relative to an existing layer id, so the
        // unclustered layer must be added first. layerId holds "location_layer" at this point,
        // which puts the selected layer above the location layer.
        LayerUtils.addLayer(style, unclusteredLayer);
        LayerUtils.addLayerAbove(style, locationLayer, unclusteredLayerId);
        LayerUtils.addLayerAbove(style, selectedLayer, layerId);
        // The variable is reused, so from here on unclusteredLayerId holds the cluster-on layer
        // id.
        unclusteredLayerId = "cluster_on_layer";
        SymbolLayer clusterOnLayer = new SymbolLayer(unclusteredLayerId, sourceId);
        clusterOnLayer.iconImage("cluster_on");
        clusterOnLayer.iconAllowOverlap(true);
        clusterOnLayer.iconIgnorePlacement(true);
        context = manager.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        clusterOnLayer.textColor(ContextCompat.getColor(context, R.color.white));
        clusterOnLayer.textAllowOverlap(true);
        // Text size and text both come from switchCase expressions rather than fixed values.
        clusterOnLayer.textSize(ExpressionDslKt.switchCase(ClusterLabelCaseKt.getClusterLabelCase()));
        clusterOnLayer.textField(ExpressionDslKt.switchCase(ClusterLabelSwitchKt.getClusterLabelSwitch()));
        // Clusters with a summed availability other than zero use the "cluster_on" icon with sized counts.
        clusterOnLayer.filter(ExpressionDslKt.all(on -> { on.has("cluster_availability_attribute"); on.neq(ClusterAvailabilityEqualsZeroKt.getClusterAvailabilityEqualsZero()); return kotlin.Unit.INSTANCE; }));
        // Plain addLayer puts the cluster layer on top of every layer added so far.
        LayerUtils.addLayer(style, clusterOnLayer);
        // locationSourceId is reused here as the layer id for the cluster-off layer; it no longer
        // names a source.
        locationSourceId = "cluster_off_layer";
        SymbolLayer clusterOffLayer = new SymbolLayer(locationSourceId, sourceId);
        clusterOffLayer.iconImage("cluster_off");
        clusterOffLayer.iconAllowOverlap(true);
        clusterOffLayer.iconIgnorePlacement(true);
        context = manager.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        clusterOffLayer.textColor(ContextCompat.getColor(context, R.color.white));
        clusterOffLayer.textAllowOverlap(true);
        clusterOffLayer.textSize(15.0);
        // These clusters show a literal "?" instead of a count.
        clusterOffLayer.textField("?");
        // Added last, so this layer is drawn above every other layer created here.
        clusterOffLayer.filter(ExpressionDslKt.all(HasPointCountFilterKt.getHasPointCountFilter()));
        LayerUtils.addLayer(style, clusterOffLayer);
    }
}

/*
 * Holds a GeocodingApi and a PredictionMapperKt; the mapper arrives as searchPlacesMapper, the
 * name its null-check message uses, and is stored as searchPlacesModelMapper.
 */
package app.flows;

import address.prediction.PredictionMapperKt;
import api.service.GeocodingApi;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceSearchRepository {
    public final GeocodingApi api;
    public final PredictionMapperKt searchPlacesModelMapper;

    public PlaceSearchRepository(GeocodingApi api, PredictionMapperKt searchPlacesMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(searchPlacesMapper, "searchPlacesMapper");
        this.api = api;
        this.searchPlacesModelMapper = searchPlacesMapper;
    }
}

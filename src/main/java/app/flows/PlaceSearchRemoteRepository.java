/*
 * Pairs a NetworkSource client with a PredictionMapperKt instance, both null-checked;
 * PlaceSearchRepository holds the same mapper type but with a GeocodingApi client instead.
 */
package app.flows;

import address.prediction.PredictionMapperKt;
import api.service.NetworkSource;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceSearchRemoteRepository {
    public final NetworkSource api;
    public final PredictionMapperKt searchPlacesModelMapper;

    public PlaceSearchRemoteRepository(NetworkSource api, PredictionMapperKt searchPlacesModelMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(searchPlacesModelMapper, "searchPlacesModelMapper");
        this.api = api;
        this.searchPlacesModelMapper = searchPlacesModelMapper;
    }
}

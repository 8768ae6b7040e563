package api.service;

import retrofit2.Response;

import com.draririo.ev.msp.api.models.FeaturesComponentsModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

/**
 * Forward geocoding through the Mapbox places endpoint.
 */
public interface GeocodingApi {
    GeocodingApiCompanion Companion = GeocodingApiCompanion.INSTANCE;

    /**
     * The relative path appends proximity after the fixed query values; proximity is one
     * "longitude,latitude" pair.
     */
    @GET("geocoding/v5/mapbox.places/{input}.json?access_token=YOUR_MAPBOX_ACCESS_TOKEN&autocomplete=true&types=address")
    Object searchAddress(@Path("input") String input, @Query("proximity") String proximity, Continuation<? super Response<FeaturesComponentsModel>> continuation);
}

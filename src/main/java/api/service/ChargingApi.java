/*
 * Retrofit suspend endpoints for charging infrastructure: locations, charging stations, EVSEs,
 * searches by emi3 and the list of available powers. Location and charging-station lookups send
 * API version 2 and the rest version 1; methods taking a language pass it as the Content-Language
 * header.
 */
package api.service;

import retrofit2.Response;

import com.draririo.ev.msp.api.models.ChargingStationModel;
import com.draririo.ev.msp.api.models.EvseModel;
import com.draririo.ev.msp.api.models.InternalExternalLocationModel;
import com.draririo.ev.msp.api.models.LocationModel;
import com.draririo.ev.msp.api.models.SearchingResultModel;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ChargingApi {
    ChargingApiCompanion Companion = ChargingApiCompanion.INSTANCE;

    @GET("infra/location/{locationId}")
    @Headers("X-API-VERSION: 2")
    Object getLocation(@Header("Content-Language") String language, @Path("locationId") String locationId, Continuation<? super Response<LocationModel>> continuation);

    /**
     * Only this lookup and searchStations omit Content-Language.
     */
    @GET("infra/charging-station")
    @Headers("X-API-VERSION: 2")
    Object getChargingStation(@Query("emi3") String emi3, Continuation<? super Response<ChargingStationModel>> continuation);

    @GET("infra/powers")
    @Headers("X-API-VERSION: 1")
    Object getPowers(@Header("Content-Language") String language, Continuation<? super Response<List<Integer>>> continuation);

    @GET("infra/evse")
    @Headers("X-API-VERSION: 1")
    Object getEvse(@Header("Content-Language") String language, @Query("emi3") String emi3, Continuation<? super Response<EvseModel>> continuation);

    /**
     * A null emi3 is left out of the URL rather than sent empty.
     */
    @GET("infra/search")
    @Headers("X-API-VERSION: 1")
    Object searchStations(@Query("emi3") String emi3, Continuation<? super Response<SearchingResultModel>> continuation);

    /**
     * Each locationIds element becomes its own query pair and booleans are sent as text, so
     * (false, true, [a, b]) yields
     * acceptExternalCpos=false&showPrivateLocation=true&locationIds=a&locationIds=b.
     */
    @GET("infra/location")
    @Headers("X-API-VERSION: 2")
    Object getLocations(@Header("Content-Language") String language, @Query("acceptExternalCpos") boolean acceptExternalCpos, @Query("showPrivateLocation") boolean showPrivateLocation, @Query("locationIds") List<String> locationIds, Continuation<? super Response<InternalExternalLocationModel>> continuation);
}

// Written from its callers (app/flows/FeaturesFlow.kt, PredictionFetch.kt, PredictionsFlow.kt); Mapbox paths chosen like GeocodingApi's.
package api.service

import com.draririo.ev.msp.api.models.FeaturesComponentsModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NetworkSource {

    /**
     * Each list element becomes a repeated parameter, for example country=fr&country=be.
     */
    @GET("geocoding/v5/mapbox.places/{query}.json?access_token=YOUR_MAPBOX_ACCESS_TOKEN&autocomplete=true")
    suspend fun fetch(
        @Path("query") key: String,
        @Query("country") ids: List<String>,
        @Query("types") tags: List<String>,
    ): Response<FeaturesComponentsModel>

    @GET("geocoding/v5/mapbox.places/{id}.json?access_token=YOUR_MAPBOX_ACCESS_TOKEN&limit=1")
    suspend fun getFeatures(@Path("id") id: String): Response<FeaturesComponentsModel>
}

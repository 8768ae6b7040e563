// Written from its callers (app/flows/PostBadgeCall.kt, ValidationFlow2.kt); verb and path chosen here.
package api.service

import com.draririo.ev.msp.api.models.product.PostBadgeModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Declares one Retrofit call that posts a badge as JSON to badges; only the status code of the
 * answer is read.
 */
interface ConfigApi {

    @POST("badges")
    @Headers("X-API-VERSION: 1")
    suspend fun postBadge(@Body badge: PostBadgeModel): Response<Unit>
}

// Written from its callers (app/flows/ServiceProductsLoader.kt, app/flows/AccountTypeCall.kt); verbs and paths chosen here.
package api.service

import com.draririo.ev.msp.api.models.account.AccountTypeModel
import com.draririo.ev.msp.api.models.product.ServiceProductModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Declares two Retrofit calls. One lists service products for an account type, with city and
 * country codes left off the URL when null; the other sets the user's account type. Both return
 * the raw Response.
 */
interface AccountTypeApi {

    @GET("products/services")
    @Headers("X-API-VERSION: 1")
    suspend fun getServiceProductsByAccountType(
        @Query("accountType") accountType: String,
        @Query("cityCode") cityCode: String?,
        @Query("countryCode") countryCode: String?,
    ): Response<List<ServiceProductModel>>

    @PUT("accounts/{userId}/account-type")
    @Headers("X-API-VERSION: 1")
    suspend fun updateAccountType(
        @Body requestBody: AccountTypeModel?,
        @Path("userId") userId: String,
        @Query("accountId") accountId: String?,
    ): Response<Unit>
}

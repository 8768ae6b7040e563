// Written from its callers (app/flows/FetchContractCall.kt, RequestStatus.kt, CheckStatusFlow.kt); verbs and paths chosen here.
package api.service

import com.draririo.ev.msp.api.models.account.UserContractModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Declares the contract calls for a user: one contract by id, the list optionally narrowed by
 * aggregatorId, and a status probe whose answer lies in the status code. Each returns the raw
 * Response with X-API-VERSION: 1.
 */
interface ContractApi {

    /**
     * The two ids are encoded as separate path segments, each on its own.
     */
    @GET("accounts/{userId}/contracts/{contractId}")
    @Headers("X-API-VERSION: 1")
    suspend fun getContract(@Path("userId") maspId: String, @Path("contractId") contractId: String): Response<UserContractModel>

    /** The user's contracts (app/flows/FetchContractCall.kt, read as a list by FetchUserContracts.kt); aggregatorId narrows them. */
    @GET("accounts/{userId}/contracts")
    @Headers("X-API-VERSION: 1")
    suspend fun getContracts(@Path("userId") userId: String, @Query("aggregatorId") aggregatorId: String?): Response<List<UserContractModel>>

    /** 204 when the subscription for the identifier is in place (CheckStatusFlow reads isNoContent). */
    @GET("accounts/{userId}/contracts/status")
    @Headers("X-API-VERSION: 1")
    suspend fun requestStatus(@Path("userId") userId: String, @Query("identifier") identifier: String): Response<Unit>
}

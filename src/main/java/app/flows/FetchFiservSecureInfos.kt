/*
 * Puts the fields of a FiservSecureInfos into a request model as the parameters to hash and posts
 * it for one user, returning the raw Retrofit response; FetchHmacParams calls this through
 * runWithRecovery.
 */
package app.flows

import app.fiserv.FiservSecureInfos
import com.draririo.ev.msp.api.models.FiservGeneratedHmacModel
import com.draririo.ev.msp.api.models.fiserv.FiservSecureInfosRequestModel
import retrofit2.Response

class FetchFiservSecureInfos(
    private val repository: PaymentMeanRepository,
    private val userId: String,
    private val request: FiservSecureInfos
) {
    suspend operator fun invoke(): Response<FiservGeneratedHmacModel> {
        val body = FiservSecureInfosRequestModel(
            paramsToHash = request.fields
        )
        return repository.accountApi.fetchFiservSecureInfos(userId, body)
    }
}

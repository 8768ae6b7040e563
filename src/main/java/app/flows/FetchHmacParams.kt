/*
 * Fetches hashed Fiserv parameters for a user via FetchFiservSecureInfos and emits the extended
 * parameter map from the result.
 */
package app.flows

import app.error.ErrorCode
import app.fiserv.FiservSecureInfos
import unnamed.RecoveringInvoker.runWithRecovery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchHmacParams(
    private val repository: PaymentMeanRepository,
    private val userId: String,
    private val request: FiservSecureInfos
) {
    suspend operator fun invoke(): Flow<Map<String, String>> = flow {
        val result =
            runWithRecovery { FetchFiservSecureInfos(repository, userId, request).invoke() }
        // A null map throws ErrorCode.MissingHash inside the flow, so the collector gets that
        // error and no value.
        emit(result.paramsWithHashExtended ?: throw ErrorCode.MissingHash)
    }
}

package app.flows

import app.errors.ErrorCode
import app.payment.FiservSecureInfos
import unnamed.RecoveringInvoker.callWithRecovery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchHmacParams(
    private val repository: PaymentMeanRepository,
    private val userId: String,
    private val request: FiservSecureInfos
) {
    suspend operator fun invoke(): Flow<Map<String, String>> = flow {
        val result =
            callWithRecovery { FetchFiservSecureInfos(repository, userId, request).invoke() }
        // A missing hash fails the flow with MissingHash rather than emitting an empty map.
        emit(result.paramsWithHashExtended ?: throw ErrorCode.MissingHash)
    }
}

/*
 * Adds or updates a payment mean through the Fiserv remote data source. Each emitted value is
 * wrapped in Success, and a thrown error becomes a final Failure item. No Loading item is emitted
 * first.
 */
package app.sync

import app.domain.PaymentMeanRegistration
import app.fiserv.FiservSecureInfos
import app.flows.FetchHmacParams
import app.flows.paymentMeanFlow
import app.flows.PaymentMeanRepository as FiservPaymentMeanRemoteDataSource
import app.result.Failure
import app.result.Result as Resource
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class PaymentMeanRepository(
    private val fiservPaymentMeanRemoteDataSource: FiservPaymentMeanRemoteDataSource
) {

    suspend fun addPaymentMean(
        paymentType: String,
        informations: FiservSecureInfos
    ): Flow<*> {
        // The FetchHmacParams object is built and then invoked to get its flow. The map is typed
        // to Resource so that catch can emit a Failure into the same stream.
        return FetchHmacParams(fiservPaymentMeanRemoteDataSource, paymentType, informations)()
            .map<_, Resource<*>> { Success(it) }
            .catch { emit(Failure(error = it)) }
    }

    suspend fun updatePaymentMean(
        request: PaymentMeanRegistration
    ): Flow<*> {
        return fiservPaymentMeanRemoteDataSource.paymentMeanFlow(request)
            .map<_, Resource<*>> { Success(it) }
            .catch { emit(Failure(error = it)) }
    }
}

package app.sync

import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.flows.FeaturesFlow
import app.domain.SearchPlaces
import kotlinx.coroutines.flow.onStart

class UpdatePaymentMeanFlow(
    private val repository: SessionRemoteSource,
    private val paymentMeanId: String,
    private val values: List<*>,
    private val options: List<*>
) {
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        // The options list is sent under the name optionalFields. Both lists are forwarded as
        // given, with no checks, so an empty list goes through unchanged.
        // The remote call is the map's place search (app/flows FeaturesFlow: query, countries, place types) -> Success(SearchPlaces).
        @Suppress("UNCHECKED_CAST")
        return flow<SearchPlaces> { FeaturesFlow(repository.remoteSource, paymentMeanId, values as List<String>, options as List<String>)(this) }.wrapResults { it }
            .onStart { emit(Loading) }
            .catch { emit(Failure(error = it)) }
    }
}

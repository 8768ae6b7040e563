/*
 * Builds a location-update flow for the given user id and feeds every result into a
 * StateResultCollector bound to the same view model; when the id is null nothing runs.
 */
package app.viewmodel

import app.domain.PasswordPayload
import app.sync.PaymentLocationRepository
import app.sync.UpdateLocationFlow
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FetchCollector2(private val id: String?,
                      private val repository: PasswordPayload,
                      private val store: ResultViewModel) {
    /**
     * Only the flow's construction runs on Dispatchers.IO, and collection happens afterwards in
     * the caller's context. The cast throws if the use case holds any other repository type.
     */
    suspend fun run() {id?.let {userId -> store.useCase.repository
        .let { it as PaymentLocationRepository }
        .let {it: PaymentLocationRepository -> withContext(Dispatchers.IO) { UpdateLocationFlow(it,userId,repository)(this) as Flow<Result<*>> }}
        .collect(StateResultCollector(store));}
    }
}

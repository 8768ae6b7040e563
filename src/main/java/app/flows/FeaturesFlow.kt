/*
 * Fetches feature components for the key, ids and tags through RecoveringInvoker.runWithRecovery,
 * converts them with PredictionMapperKt.toSearchPlaces and emits one SearchPlaces value.
 */
package app.flows

import app.domain.SearchPlaces
import com.draririo.ev.msp.api.models.FeaturesComponentsModel
import kotlinx.coroutines.flow.FlowCollector
import address.prediction.PredictionMapperKt
import unnamed.RecoveringInvoker

class FeaturesFlow(
    private val repository: PlaceSearchRemoteRepository,
    private val key: String,
    private val ids: List<String>,
    private val tags: List<String>
) {
    suspend operator fun invoke(collector: FlowCollector<SearchPlaces>) {
        // Any result that isn't a FeaturesComponentsModel throws ClassCastException here, before
        // anything is emitted.
        val features = RecoveringInvoker.runWithRecovery {
            repository.api.fetch(key, ids, tags)
        } as FeaturesComponentsModel
        PredictionMapperKt.toSearchPlaces(features)
            .let { collector.emit(it) }
    }
}

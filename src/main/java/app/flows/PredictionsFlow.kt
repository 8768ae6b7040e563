/*
 * Fetches features for a vehicle, converts them to search places and emits only the first
 * prediction. It fails with ErrorCode.NO_CONTENT when there is none.
 */
package app.flows

import address.prediction.PredictionMapperKt
import com.draririo.ev.msp.domain.models.Predictions
import kotlinx.coroutines.flow.FlowCollector
import app.error.ErrorCode
import unnamed.RecoveringInvoker

suspend fun FlowCollector<Predictions>.PredictionsFlow(predictionRepository: PlaceSearchRemoteRepository, vehicleId: String) =
    emit(
        RecoveringInvoker.runWithRecovery { PredictionFetch(predictionRepository, vehicleId) }
            .run {
                // Throws NO_CONTENT when predictions is null or empty, or when its first entry is
                // null. Otherwise the first entry is cast to Predictions.
                PredictionMapperKt.toSearchPlaces(
                    this
                ).predictions?.firstOrNull() as Predictions? ?: throw ErrorCode.NO_CONTENT
            })

package app.flows

import address.prediction.toPredictions
import com.draririo.ev.msp.domain.models.Predictions
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Predictions>.PredictionsFlow(predictionRepository: PlaceSearchRemoteRepository, vehicleId: String) =
    emit(
        RecoveringInvoker.runWithRecovery { PredictionFetch(predictionRepository, vehicleId) }
            .run {
                // Only the first prediction is emitted; a null or empty list throws NO_CONTENT
                // instead of emitting.
                toPredictions(
                    this
                ).predictions?.firstOrNull() ?: throw ErrorCode.NO_CONTENT
            })

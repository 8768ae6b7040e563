package app.flows

import com.draririo.ev.msp.api.models.ReferenceReservationModel
import com.draririo.ev.msp.domain.models.ReferenceReservation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one reservation rule set built from the server model.
 */
internal suspend fun ReferenceReservationFlow(
    flowCollector: FlowCollector<ReferenceReservation>,
    repository: ReservationRepository,
) {
    // The cast throws ClassCastException if the task returns any other model type.
    val reservationModel = RecoveringInvoker.runWithRecovery(ReservationFetchTask(repository)) as ReferenceReservationModel
    flowCollector.emit(
        ReferenceReservation(
            reservationAllowed = reservationModel.reservationAllowed,
            maxReservationDuration = reservationModel.maxReservationDuration,
        )
    )
}

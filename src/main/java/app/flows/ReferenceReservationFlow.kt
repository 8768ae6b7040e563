/*
 * Loads the reservation configuration, copies whether reservations are allowed and their maximum
 * duration into a ReferenceReservation, and emits it once.
 */
package app.flows

import com.draririo.ev.msp.api.models.ReferenceReservationModel
import com.draririo.ev.msp.domain.models.ReferenceReservation
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

internal suspend fun ReferenceReservationFlow(
    flowCollector: FlowCollector<ReferenceReservation>,
    repository: ChargingConnectorRepository,
) {
    // Any result other than a ReferenceReservationModel makes the cast throw before emission.
    val reservationModel = RecoveringInvoker.runWithRecovery { repository.api.getReservationConfig() } as ReferenceReservationModel
    flowCollector.emit(
        ReferenceReservation(
            reservationModel.reservationAllowed,
            reservationModel.maxReservationDuration,
        )
    )
}

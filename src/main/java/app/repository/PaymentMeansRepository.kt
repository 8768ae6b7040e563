// Written from its callers (CardRepositoryUseCase, PaymentMeansUseCase, PaymentMeanInteractor; also spelled td., repositories., app.data.PaymentMeansRepository): the reservation references, implemented by app.sync.ReferenceReservationRepository.
package app.repository

import app.result.Result
import com.draririo.ev.msp.domain.models.ReferenceReservation
import kotlinx.coroutines.flow.Flow

/**
 * Each item collected from syncReferences is an app.result Result, so collectors must handle
 * Failure and Loading as well as a Success carrying the ReferenceReservation.
 */
interface PaymentMeansRepository {
    /** Loads the reservation rules (references) from the backend for the signed-in user. */
    suspend fun syncReferences(): Flow<Result<ReferenceReservation>>
}

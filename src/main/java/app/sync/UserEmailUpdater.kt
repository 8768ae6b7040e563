/*
 * Sends a new business validation email for a user through EmployerHostingFlow and maps the
 * employer hosting networks it emits to a result, with any exception becoming a Failure.
 */
package app.sync

import app.flows.AccountRepository
import app.flows.EmployerHostingFlow
import app.result.Failure
import com.draririo.ev.msp.domain.models.BusinessValidationEmail
import com.draririo.ev.msp.domain.models.EmployerHostingNetwork
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class UserEmailUpdater(
    private val repository: UserAccountRepositoryImpl,
    private val userId: String,
    private val newEmail: BusinessValidationEmail
) {
    suspend fun load() = run {
        // The log line is written when load is called, before the cold flow is collected.
        repository.logger.info("Updating user on remote")
        flow<Collection<EmployerHostingNetwork>> { EmployerHostingFlow(
                repository.remoteSource as AccountRepository,
                userId,
                newEmail
            )(this) }
            .map { it.toResult() }
            .catch { emit(Failure(null, it)) }
    }
}

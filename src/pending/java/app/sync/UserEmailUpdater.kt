package app.sync

import app.flows.AccountRepository
import app.result.Result
import com.draririo.ev.msp.domain.models.BusinessValidationEmail
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class UserEmailUpdater(
    private val repository: TotalPaymentRepository,
    private val userId: String,
    private val newEmail: BusinessValidationEmail
) {
    /**
     * The log line runs when load is called, even if the returned flow is never collected.
     */
    suspend fun load() = run {
        repository.logger.log("Updating user on remote")
        (repository.remoteSource as AccountRepository)
            .accountHostingFlow(
                userId,
                newEmail
            )
            .map { it.toResult() }
            .catch { emit(Result.Error(it)) }
    }
}

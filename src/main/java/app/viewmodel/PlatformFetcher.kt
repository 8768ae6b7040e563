/*
 * Requests a reset-password email for platform with the fixed client tag ANDROID and collects the
 * Boolean flow with a StateCollector in mode 26.
 */
package app.viewmodel

import app.sync.PlatformEmailRequest
import app.sync.UserAccountRepositoryImpl as TotalPaymentRepository
import kotlinx.coroutines.flow.Flow
import app.ui.state.StateCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlatformFetcher(private val owner: ResetPasswordViewModel, private val platform: String) {
    suspend fun execute() {
        // Only building the flow is moved to IO; the collect after withContext runs in the
        // caller's context.
        withContext(Dispatchers.IO) {
            (PlatformEmailRequest(owner.resetPasswordEmail.repository as TotalPaymentRepository, platform, "ANDROID", null)
                as suspend (Any?) -> Any?)(null) as Flow<Boolean>
        }
            .collect(StateCollector(26, owner))
    }
}

// Written from its caller (ChargingLocationFilterFragment launches it in the filter view model's scope when the screen opens): which
// optional filters the driver gets (private locations only with an employer-hosting contract; external operators always), handed to
// the screen as DisplayHiddenFilter, whose handler then loads the connector types and powers.
package app.viewmodel

import app.ui.event.DisplayHiddenFilter
import kotlinx.coroutines.flow.first

/**
 * Takes the view model at construction and reads its use case and pending event only when run() is
 * called.
 */
class AccountUpdateSuspend(private val viewModel: ChargingLocationViewModel) {
    suspend fun run() {
        // Only the first emitted value is read. An exception from the use case, or a flow that
        // completes without a value (first() then throws), is turned into false by runCatching.
        val hasEmployerHosting = runCatching { viewModel.employerHostingUseCase.hasBusinessContract().first() }.getOrDefault(false)
        // The first argument is always true; only the second depends on the contract check.
        viewModel.pending.setValue(DisplayHiddenFilter(true, hasEmployerHosting))
    }
}

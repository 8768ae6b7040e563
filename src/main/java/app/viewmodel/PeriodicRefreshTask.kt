package app.viewmodel

import app.charging.uimodel.LifecycleState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

/**
 * Sends the handled payment state every 15 seconds while the scope is open.
 */
class PeriodicRefreshTask constructor(
    private val owner: PurchasesViewModel2,
) {

  suspend fun refresh(scope : ProducerScope<Any?>) {
      while (!scope.isClosedForSend) {
        // Closing does not end this pass: the delay and send still run, and sending to a closed
        // scope throws.
        if (owner.lifecycleState == LifecycleState.INACTIVE) {
          scope.close()
        }
        // Waits 15000 ms before each send, so the first value arrives 15 seconds after start.
        delay(15000L)
        // Skips the send when there is no payment state, keeping the loop alive.
        owner.uiState?.let { flow->
          scope.send(owner.handleState(flow))
        }
      }
  }
}

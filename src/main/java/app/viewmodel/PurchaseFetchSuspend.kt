// Written from its callers (SplashActivity launches PurchaseFetchSuspend(mainViewModel) next to PlanRefresher; MainViewModel holds updateReferenceReservation, the reservation references use case).
package app.viewmodel

/**
 * Runs syncReferences on the reservation references repository by collecting its flow to
 * completion and discarding every value; the work happens only while that collection runs.
 */
class PurchaseFetchSuspend(private val owner: MainViewModel) {
    /** Refreshes the stored reservation references at start; the splash screen does not wait on the result. */
    suspend fun execute() {
        owner.updateReferenceReservation.repository.syncReferences().collect { }
    }
}

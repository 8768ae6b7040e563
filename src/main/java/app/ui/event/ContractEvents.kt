// Written from their caller (app/viewmodel/StatusCollector posts them on SubscriptionViewModel.stateEvent, the badge-selection screen's events).
package app.ui.event

/** The user has contracts to choose from. */
object ContractsAvailable

/** The id of the contract that came with a result. */
data class DisplayContractId(@JvmField val contractId: String)

/** A contract request ended (after a success or a failure). */
class RequestCompleted

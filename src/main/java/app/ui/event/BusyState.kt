// Written from its caller (app/binding/EmployerHostingStateHandler): the account is being deleted, so no network can be joined.
package app.ui.event

/**
 * A data class compared by its flag, so true and false are distinct values.
 */
data class BusyState(val isBusy: Boolean)

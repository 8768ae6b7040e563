// Written from its caller (app/viewmodel/LoadCheckoutStateJob: one per required term still unticked, with the term's position).
package app.event

/**
 * Holds only the term's position, fixed at construction and exposed as a field.
 */
class AccessCheckItem(@JvmField val position: Int) : app.ui.event.ErrorEvent2()

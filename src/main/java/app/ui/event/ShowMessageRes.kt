// Written from its callers (SignUpFragment posts it on a failed document write; SignUpFragmentObserver shows the message).
package app.ui.event

/**
 * messageRes is nullable, so readers must handle a message id that is absent.
 */
class ShowMessageRes(@JvmField val messageRes: Int?)

// Written from its caller (HomeStateHandler shows it with HomeActivity.showSnackbar): a favourite state and a message.
package app.ui.event

import app.error.ErrorKind

/**
 * Pairs an ErrorKind with the string resource of the snackbar text; two events with equal pairs
 * compare equal.
 */
data class ShowSnackbarEvent(@JvmField val type: ErrorKind, @JvmField val messageRes: Int)

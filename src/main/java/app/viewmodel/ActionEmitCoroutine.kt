/*
 * Calls signOut.observeUserInformation first, then sets errorState to ActionResult.
 */
package app.viewmodel

import app.ui.event.ActionResult

internal suspend fun ActionViewModel.actionEmitCoroutine() {
    signOut.observeUserInformation()
    errorState.value = ActionResult
}

/*
 * Marks the delete-account screen as loading, then collects loadUser and hands each item to a
 * StateCollector built with 7 and the owner.
 */
package app.viewmodel

import app.ui.event.LoadingEvent4 as LoadingEvent
import app.ui.state.StateCollector
import kotlinx.coroutines.flow.Flow

class LoadingStateCollector(private val owner: DeleteAccountViewModel) {

    private suspend fun handleItem(it: Any?) = StateCollector(7, owner).emit(it)

    suspend fun collectState() {
        // Posted before collection starts, so the loading state is set while loadUser runs.
        owner.messages.setValue(LoadingEvent(true))
        owner
            .deleteAccountUseCase
            .loadUser().let { it as Flow<Any?> }
            .collect {
                handleItem(it)
            }
    }
}

package app.viewmodel

import app.ui.event.LoadingEvent

class LoadingStateCollector(private val owner: DeleteAccountViewModel) {

    private suspend fun handleItem(it: Result<app.domain.entities.user_me.UserMeResponse>) = owner.handleLoadedUserResult(it)

    suspend fun collectState() {
        // tryEmit returns false without suspending when the buffer is full, so the loading event
        // can be lost.
        owner.messages.tryEmit(LoadingEvent(true))
        owner
            .deleteAccountUseCase
            .loadUser()
            .collect {
                handleItem(it)
            }
    }
}

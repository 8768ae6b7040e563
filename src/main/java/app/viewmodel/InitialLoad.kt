package app.viewmodel

import app.ui.event.GoToWelcome as Ready

class InitialLoad(private val owner: SignUpViewModel2) {

    suspend fun run() {

        // The sign-out header action (onContentReady): the session is dropped before the welcome screen opens.
        owner.signOut.observeUserInformation()

        owner.authState.value = Ready
    }
}

package app.viewmodel

import app.ui.state.Ready

class InitialLoad(private val owner: SignUpViewModel2) {

    suspend fun run() {

        // Account type is fetched before Ready so the screen never becomes ready ahead of it.
        owner.accountTypeUseCase.fetchAccountType()

        owner.authState.h(Ready)
    }
}

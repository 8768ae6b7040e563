package app.viewmodel

import app.ui.state.AuthLoading

class PostLoad(private val owner: SignUpViewModel2) {

    suspend fun run() {
        // Loading is set before the config request so the indicator is visible for its whole
        // duration.
        owner.authState.h(AuthLoading(true))

        owner.platformConfigUseCase
            .getPlatformConfig()
            .collect { owner.onPlatformConfig(it) }
    }
}

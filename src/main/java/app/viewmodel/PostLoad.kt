/*
 * Sets the auth state to loading, then collects observeCard and hands each value to a new
 * StateCollector built with 4 and the owner.
 */
package app.viewmodel

import app.ui.event.LoadingState as AuthLoading
import app.ui.state.StateCollector

class PostLoad(private val owner: SignUpViewModel2) {

    suspend fun run() {
        owner.authState.value = AuthLoading(true)

        owner.fetchAccountType
            .observeCard()
            .collect { StateCollector(4, owner).emit(it) }
    }
}

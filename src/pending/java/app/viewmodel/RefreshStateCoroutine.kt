package app.viewmodel

import app.ui.event.NavigateHome
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that signs out and then navigates home.
 */
internal class RefreshStateCoroutine(
    private val state: SignOutViewModel,
) : suspend CoroutineScope.() -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        this.state.signOut.execute()
        // Navigation only happens once sign-out has returned.
        this.state.navigationEvents.setValue(NavigateHome)
    }
}

/*
 * Runs sign-out: it calls observeUserInformation on the sign-out use case and, once that suspend
 * call returns, sets NavigateHome on termsLiveData.
 */
package app.viewmodel

import app.ui.event.NavigateHome
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class RefreshStateCoroutine(
    private val state: SignOutViewModel, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        this.state.signOut.observeUserInformation()
        this.state.termsLiveData.setValue(NavigateHome.INSTANCE)
    }
}

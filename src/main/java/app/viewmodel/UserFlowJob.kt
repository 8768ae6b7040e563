// Written from its caller (UserCollector2 mode 0): once the signed-in user is loaded, where the welcome screen sends them —
// the account-type resolution (e-mail check, type selection or the platform's account type) goes to the view model's state.
package app.viewmodel

import com.draririo.ev.msp.domain.models.account.User

/**
 * Each resolution emitted by resolveAccountType is set on the view model's state as it arrives,
 * and the last one set remains. run returns when that flow completes.
 */
class UserFlowJob(private val viewModel: AccountRedirectViewModel, private val user: User) {
    suspend fun run() {
        viewModel.checkUserRedirection.resolveAccountType(user).collect { viewModel.state.value = it }
    }
}

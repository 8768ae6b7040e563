// Written from its callers (AccountRedirectViewModel.loadData, which WelcomeActivity calls on every start, and
// UserCollector2 mode 0, which takes the session's Result<User>): loads the signed-in user's session and hands it on.
package app.viewmodel

internal suspend fun AccountRedirectViewModel.loadSessionUser() {
    isAccountUseCase.loadSession().collect(UserCollector2(this, 0))
}

/*
 * Collects the session flow from the account use case into a UserCollector2 bound to the same view
 * model.
 */
package app.viewmodel

import app.viewmodel.AccountRedirectViewModel as AccountTypeViewModel

class ObserveLoader(private val source: AccountTypeViewModel) {
    suspend fun run() {source.isAccountUseCase.loadSession()
        .collect(UserCollector2(source, 0));}
}

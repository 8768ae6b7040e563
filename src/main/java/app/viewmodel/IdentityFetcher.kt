/*
 * Wraps the configured account type in a UserIdentity, sends it through the view model's
 * update-user call, and collects every emitted value with AccountTypeCollector.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.UserIdentity
import app.viewmodel.SignUpViewModel2 as AccountViewModel

class IdentityFetcher(
    private val repository: AccountViewModel,
    private val accountType: AccountType,
) {
    suspend fun fetch() {
        val identity = UserIdentity(accountType)
        val flow = repository.updateUser.updateUser(identity)
        flow.collect(AccountTypeCollector(repository, accountType, 1))
    }
}

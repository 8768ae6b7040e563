/*
 * Resolves the user's account type and passes the results, with the user, to an AccountCollector
 * in mode 1.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.account.User

internal class UserDataCollector(
    private val owner: SignInViewModel,
    private val user: User
) {
    suspend fun execute() {
        owner.checkUserRedirection.resolveAccountType(user)
            .collect(AccountCollector(owner, user, 1))
    }
}

/*
 * Resolves the user's account type and collects it with a UserResultCollector in mode 3.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.account.User

class UserStatusCollector(private val owner: MainViewModel, private val user: User) {
    suspend fun execute() {
        owner.checkUserRedirection.resolveAccountType(user)
            .collect(UserResultCollector(owner, 3, user))
    }
}

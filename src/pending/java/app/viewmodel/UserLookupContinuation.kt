/*
 * Requests the user item for this user's id and passes each emission to MainFlowCollector with the
 * value 1.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.account.User

class UserLookupContinuation(private val viewModel: MainViewModel, private val user: User) {
    suspend fun run() {
        viewModel.accountUseCase.fetchUserItem(user.id).collect(
            MainFlowCollector(
                viewModel,
                1
            )
        )
    }
}

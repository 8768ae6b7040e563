// Written from its caller (AccountCollector: a signed-in user whose account type needs a subscription, AccountResolution
// .OfferSelection): looks up the user's contracts and hands AccountCollector branch 0 the active contract, or null when
// none is active (it then opens the offer selection).
package app.viewmodel

import app.result.Success
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.map

/**
 * Each Success must carry a Pair of an active flag and a contract list. It becomes Success(first
 * contract) when the flag is true, and Success(null) otherwise or when the list is empty.
 * Non-success results reach AccountCollector branch 0 unchanged.
 */
internal suspend fun SignInViewModel.userAccountLoadSuspend(user: User) {
    userContractUseCase.getCurrentUserAccount().map { result ->
        if (result is Success<*>) {
            val (hasActiveContract, contracts) = result.value as Pair<*, *>
            Success(if (hasActiveContract == true) (contracts as List<*>).firstOrNull() else null)
        } else result
    }.collect(AccountCollector(this, user, 0))
}

// Written from its callers (UserStatusCollector collects MainViewModel.checkUserRedirection.resolveAccountType(user) into UserResultCollector(owner, 3, user); MainFlowCollector case 1 routes a user's contract lookup).
package app.viewmodel

import app.account.AccountResolution
import app.result.Failure
import app.result.Success
import app.ui.event.NavigateHome2
import app.ui.event.NavigationEventNone
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Routes the splash screen by the signed-in user's account resolution: home for a complete account, the contract check
 * when the account type needs a subscription, and the welcome screen (onboarding) for a user who still has to verify the
 * mail or pick an account type.
 */
class UserResultCollector(
    private val owner: MainViewModel,
    private val kind: Int,
    private val user: User,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any resolution other than Home or OfferSelection, null included, posts
        // NavigationEventNone.
        when (value) {
            AccountResolution.Home -> owner.state.value = NavigateHome2.INSTANCE
            // A subscription is needed: home only with an active contract (MainFlowCollector case 1).
            AccountResolution.OfferSelection -> {
                // Only the first emission of the contract lookup is used. first() cancels the rest
                // and throws if the flow ends without emitting.
                val result = (owner.isUserSubscribed.getCurrentUserAccount() as Flow<*>).first()
                // Example: Pair(true, [c1, c2]) becomes Success(c1), while Pair(false, anything)
                // or an empty list becomes Success(null).
                val contract = if (result is Success<*>) {
                    val (active, contracts) = result.value as Pair<*, *>
                    Success(if (active == true) (contracts as List<*>).firstOrNull() else null)
                } else {
                    // A null emission is turned into a Failure with no details, so the cast below
                    // always gets a Result.
                    result ?: Failure(null, null)
                }
                MainFlowCollector(owner, 1).handleResult(contract as app.result.Result<*>)
            }
            else -> owner.state.value = NavigationEventNone.INSTANCE
        }
    }
}

// Written from its callers (ProfileAccountSubscriptionsFragment: paymentMeanEvents, launchIn(), onAddSubscriptionClicked(),
// onEmptySectionEvent(event); app/binding/SubscriptionsEventHandler: accountType, handlingErrors, the events it renders):
// the profile's subscriptions list. The user's contracts come from UserContractUseCase.getUserOffersFlow.
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserContractUseCase
import app.account.UserProvider
import app.main.ErrorMessageMapper
import app.result.Failure
import app.result.Success
import app.ui.event.DisplayErrorMessageCode2
import app.ui.event.DisplayLoadingIndicator
import app.ui.event.DisplaySubscriptions
import app.ui.event.LaunchSubscriptionPurchase
import app.ui2.BaseViewModel
import com.draririo.ev.msp.domain.models.account.AccountType
import kotlinx.coroutines.launch

/**
 * All events go out on one MutableLiveData, so observers of paymentMeanEvents and handlingErrors
 * see the same sequence. Values are set with .value, which runs on the main dispatcher that
 * viewModelScope uses by default.
 */
class AccountViewModel3(
    private val userContractUseCase: UserContractUseCase,
    private val userProvider: UserProvider,
) : BaseViewModel() {
    /** The screen's events (loading, the list, errors, the purchase launch). */
    val paymentMeanEvents = MutableLiveData<Any?>()

    /** The same stream: the handler posts the purchase launch on it. */
    val handlingErrors: MutableLiveData<Any?> get() = paymentMeanEvents

    /** The account type the offer selection opens with (none known here: the offer page asks). */
    var accountType: AccountType? = null

    /** Lists the signed-in user's contracts; adding is allowed unless the account is being deleted. Without a session: the technical error. */
    fun launchIn() {
        // The collection is tied to viewModelScope, so it ends when the flow completes or the view
        // model is cleared.
        viewModelScope.launch {
            // Each result is handled as it arrives, so a flow that emits several lists re-posts
            // the list each time.
            userContractUseCase.getUserOffersFlow().collect { result ->
                when (result) {
                    is Success -> {
                        // A null user counts as not deleting, so adding stays allowed when no user
                        // is loaded.
                        val deleting = userProvider.getUser()?.deletionRequested == true
                        // The last two arguments are always opposites. For example,
                        // deletionRequested true gives DisplaySubscriptions(list, false, true),
                        // and a null user gives (list, true, false).
                        paymentMeanEvents.value = DisplaySubscriptions(result.value, !deleting, deleting)
                    }
                    is Failure -> paymentMeanEvents.value = DisplayErrorMessageCode2(ErrorMessageMapper.toMessageResId(result.error))
                    else -> {}
                }
                // Posted after every emission, including the ones the when ignores. The first
                // value the flow emits, whatever it is, therefore already hides the indicator.
                paymentMeanEvents.value = DisplayLoadingIndicator(false)
            }
        }
    }

    /**
     * Called by the add button directly and by onEmptySectionEvent, so both post the same event.
     */
    fun onAddSubscriptionClicked() {
        // Carries whatever accountType holds at click time, which is null unless a caller has set
        // it.
        paymentMeanEvents.value = LaunchSubscriptionPurchase(accountType)
    }

    /** The empty view's button adds a subscription too. */
    fun onEmptySectionEvent(event: Any?) {
        // A null event is ignored. Any non-null event, of any type, launches the purchase.
        if (event != null) onAddSubscriptionClicked()
    }
}

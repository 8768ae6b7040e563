/*
 * Reacts to subscription-screen callbacks, chosen by `kind`. Kind 0 renders UI events: loading,
 * subscription lists with deletion and add-button state, purchase launches and error messages.
 * Kind 1 turns a non-null `FetchReferenceReservationCache` into a `LaunchSubscriptionPurchase`
 * posted to the view model's `handlingErrors`. Any other kind navigates up.
 */
package app.binding

import app.binding3.FragmentProfileAccountSubscriptionsBinding
import app.home.state.launchTransaction
import androidx.navigation.fragment.NavHostFragment
import app.ui.event.DisplayErrorMessageCode2
import app.ui.event.DisplayLoadingIndicator
import app.ui.event.DisplaySubscriptions
import app.ui.event.ErrorMessageEvent
import app.ui.event.FetchReferenceReservationCache
import app.ui.event.LaunchSubscriptionPurchase
import app.binding.ProfileViews
import app.viewmodel.AccountViewModel3
import com.draririo.ev.msp.activities.TransactionActivity
import com.draririo.ev.msp.fragments.profile.ProfileAccountSubscriptionsFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlin.jvm.internal.Lambda

class SubscriptionsEventHandler(
    val fragment: ProfileAccountSubscriptionsFragment,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    private val binding: FragmentProfileAccountSubscriptionsBinding
        get() = fragment.binding as FragmentProfileAccountSubscriptionsBinding

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // An argument that is not an `ErrorMessageEvent` throws on the cast. Subtypes not
                // listed fall through and are ignored.
                when (val event = p1 as ErrorMessageEvent) {
                    is DisplayLoadingIndicator -> fragment.setLoadingState(event.isLoading)
                    is DisplaySubscriptions -> {
                        val isDeletionInProgress = event.deletionInProgress
                        if (isDeletionInProgress) {
                            // The empty view is rebound to the "unavailable" message only while a
                            // deletion is in progress. Otherwise it keeps whatever it showed
                            // before.
                            binding.fragmentProfileAccountSubscriptionsEmptyView.bind(
                                icon = R.drawable.ic_info_primary,
                                message = R.string.fragment_profile_account_subscription_add_subscription_unavailable
                            )
                        }
                        // The explanations show only during deletion and when there is at least
                        // one subscription.
                        ProfileViews.setVisible(
                            binding.fragmentProfileAccountSubscriptionsDeletionExplanations,
                            isDeletionInProgress && event.subscriptions.isNotEmpty()
                        )
                        ProfileViews.setVisible(
                            binding.fragmentProfileAccountSubscriptionsDeletionBanner,
                            isDeletionInProgress
                        )
                        fragment.adapter.items = event.subscriptions
                        // The list size is passed on after the items are replaced.
                        fragment.adapter.notifyItemsChanged(event.subscriptions.size)
                        // Visibility and enabled state are separate. With additions allowed, a
                        // deletion running and 3 subscriptions, the button is visible but
                        // disabled.
                        ProfileViews.setVisible(
                            binding.fragmentProfileAccountSubscriptionsAddBt,
                            event.allowAddSubscriptions && event.subscriptions.isNotEmpty()
                        )
                        ProfileViews.setButtonEnabled(
                            binding.fragmentProfileAccountSubscriptionsAddBt,
                            !isDeletionInProgress && event.allowAddSubscriptions,
                        )
                        // The empty view's continue button depends only on whether additions are
                        // allowed, not on deletion state.
                        ProfileViews.setVisible(
                            binding.fragmentProfileAccountSubscriptionsEmptyView.binding.emptySectionViewContinueBt,
                            event.allowAddSubscriptions
                        )
                    }

                    is LaunchSubscriptionPurchase -> {
                        TransactionActivity.Companion.launchTransaction(
                            fragment.requireActivity(),
                            R.id.offerSelectionFragmentPurchase,
                            previousPage = PreviousPage.PROFILE_PAGE,
                            accountType = event.accountType
                        )
                    }

                    is DisplayErrorMessageCode2 -> fragment.showMessage(event.errorMessageId)
                    else -> {
                    }
                }
            }

            1 -> {
                // A null argument does nothing. Otherwise the purchase event carries the view
                // model's current account type.
                if (p1 as FetchReferenceReservationCache? != null) {
                    val viewModel = fragment.viewModel as AccountViewModel3
                    val navEvent = LaunchSubscriptionPurchase(viewModel.accountType)
                    viewModel.handlingErrors.setValue(navEvent)
                }
            }

            else -> {
                // Any `kind` other than 0 or 1 ignores its argument.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
        return Unit
    }
}

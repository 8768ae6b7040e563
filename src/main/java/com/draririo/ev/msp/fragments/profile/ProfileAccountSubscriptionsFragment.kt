/*
 * Shows the user's subscriptions in a list with an empty view and an add button, all backed by the
 * subscription view model. The add button and the empty view's events call the view model
 * directly, while view model events of type ErrorMessageEvent go to SubscriptionsEventHandler kind
 * 0. Each resume marks the screen as loading through the event LiveData and then starts a fresh
 * load with launchIn. System back and the toolbar home button both clear the shared favoriteState
 * and return to the profile account screen.
 */
package com.draririo.ev.msp.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.adapters.EmptyStateObserver
import app.ui.adapters.SubscriptionRowAdapter
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import app.binding3.FragmentProfileAccountSubscriptionsBinding as SubscriptionsBinding
import app.ui.event.DisplayLoadingIndicator
import extensions.safeNavigate
import extensions.setSafeOnClickListener
import app.ui.CellClickListener
import app.charging.uimodel.HeaderMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.AccountViewModel3 as SubscriptionViewModel

class ProfileAccountSubscriptionsFragment : BaseFragment<SubscriptionsBinding, SubscriptionViewModel>(),
    CellClickListener {

    private val sharedViewModel: FavoriteViewModel by activityViewModels()

    private val subscriptionViewModel: SubscriptionViewModel by viewModel()
    /**
     * Built with the fragment, not the view, so it outlives view recreation; the fragment itself
     * is its cell click listener.
     */
    val adapter: SubscriptionRowAdapter = SubscriptionRowAdapter(this)
    private var emptyStateObserver: EmptyStateObserver? = null
    private var headerMode: HeaderMode = HeaderMode.BackHeader
    override fun getEmptyTitleId(): Int = R.string.fragment_profile_account_subscription
    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> SubscriptionsBinding = SubscriptionsBinding::inflate

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        // Passing null means there is no placeholder group to toggle, unlike the payment means
        // screen.
        // A view made again (back from another page) replaces the observer of the view before it.
        emptyStateObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        adapter.registerAdapterDataObserver(
            EmptyStateObserver(
                getBinding().fragmentProfileAccountSubscriptionsRv,
                getBinding().fragmentProfileAccountSubscriptionsEmptyView,
                null
            ).also { emptyStateObserver = it }
        )
        getBinding().fragmentProfileAccountSubscriptionsRv.adapter = adapter
        getBinding().fragmentProfileAccountSubscriptionsAddBt.setSafeOnClickListener {
            viewModel.onAddSubscriptionClicked()
        }

        viewModel.paymentMeanEvents.observe(viewLifecycleOwner) { event -> handleUiEvent(event) }
        getBinding().fragmentProfileAccountSubscriptionsEmptyView.uiEmptySectionViewEvent.observe(viewLifecycleOwner) { event -> viewModel.onEmptySectionEvent(event) }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Tied to the fragment's lifecycle, so the callback handles system back while the fragment
        // is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { navigateBack() }

        return super.onCreateView(inflater, container, savedInstanceState)
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            navigateBack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()

        // Set directly on the main thread before the load starts, so observers receive the loading
        // state first.
        viewModel.paymentMeanEvents.value = DisplayLoadingIndicator(true)
        viewModel.launchIn()
    }

    override fun navigateBack() {
        sharedViewModel.favoriteState = null
        findNavController().safeNavigate(R.id.profileAccountFragment, null)
    }

    // Written from the base fragment's callers here and in app/binding (SubscriptionsEventHandler).
    override fun getViewModel(): SubscriptionViewModel = subscriptionViewModel

    fun getBinding(): SubscriptionsBinding = viewBinding

    /**
     * Starts as BackHeader; setHeaderType replaces it.
     */
    override fun getHeaderType(): HeaderMode = headerMode

    override fun setHeaderType(type: HeaderMode) {
        headerMode = type
    }

    /**
     * Forwards to the base class's static loading helper with this fragment.
     */
    fun setLoadingState(isLoading: Boolean) = BaseFragment.setLoadingState(this, isLoading)

    // The view model's screen events go to SubscriptionsEventHandler kind 0.
    private fun handleUiEvent(event: Any?) {
        // Other event types and null are ignored.
        if (event is app.ui.event.ErrorMessageEvent) app.binding.SubscriptionsEventHandler(this, 0).invoke(event)
    }
}

package com.draririo.ev.msp.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.adapters.EmptyStateObserver
import app.ui.adapters.SubscriptionRowAdapter
import base.BaseFragment
import com.draririo.ev.msp.slms.R
import databinding.SubscriptionsBinding
import app.ui.event.DisplayLoadingIndicator
import extensions.safeNavigate
import extensions.setSafeOnClickListener
import listener.CellClickListener
import app.charging.uimodel.HeaderMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.FavoriteViewModel
import viewmodel.SubscriptionViewModel

/**
 * Subscriptions list with an add button and an empty state; it reloads on every resume.
 */
class ProfileAccountSubscriptionsFragment : BaseFragment<SubscriptionsBinding, SubscriptionViewModel>(),
    CellClickListener {

    private val sharedViewModel: FavoriteViewModel by activityViewModels()

    override val viewModel: SubscriptionViewModel by viewModel()
    private val adapter: SubscriptionRowAdapter = SubscriptionRowAdapter(this)
    override var headerMode: HeaderMode = HeaderMode.BackHeader
    override val emptyTitleId: Int = R.string.fragment_profile_account_subscription
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> SubscriptionsBinding = SubscriptionsBinding::inflate

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        // Passing null means there is no placeholder group to toggle, unlike the payment means
        // screen.
        adapter.registerAdapterDataObserver(
            EmptyStateObserver(
                getBinding().fragmentProfileAccountSubscriptionsRv,
                getBinding().fragmentProfileAccountSubscriptionsEmptyView,
                null
            )
        )
        getBinding().fragmentProfileAccountSubscriptionsRv.adapter = adapter
        getBinding().fragmentProfileAccountSubscriptionsAddBt.setSafeOnClickListener {
            viewModel.onAddSubscriptionClicked()
        }

        viewModel.paymentMeanEvents.observe(viewLifecycleOwner) { event -> handleUiEvent(event) }
        getBinding().fragmentProfileAccountSubscriptionsEmptyView.uiEmptySectionViewEvent.observe(viewLifecycleOwner) { event -> viewModel.onEmptySectionEvent(event) }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // viewLifecycleOwner is read here before super.onCreateView has created the view; the
        // callback, once added, is scoped to the view lifecycle and removed when it ends.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateBack() }

        return super.onCreateView(inflater, container, savedInstanceState)
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            navigateBack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


    /**
     * Setting the loading event synchronously shows the indicator before launchIn starts fetching.
     */
    override fun onResume() {
        super.onResume()

        viewModel.paymentMeanEvents.value = DisplayLoadingIndicator(true)
        viewModel.launchIn()
    }

    /**
     * A system back press and the toolbar home button both lead to the profile account screen with
     * the remembered page cleared.
     */
    override fun navigateBack() {
        sharedViewModel.manageFavorite = null
        findNavController().safeNavigate(R.id.profileAccountFragment, null)
    }

}

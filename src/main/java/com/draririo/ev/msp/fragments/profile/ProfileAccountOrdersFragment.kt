/*
 * Lists orders through OrdersAdapter, and an EmptyStateObserver switches between the list and an
 * empty view as the adapter's data changes. Three inputs go to ProfileAccountOrdersHandler, which
 * is built from this fragment and a mode: the view model's mapper states, the adapter's
 * orderActionHandler actions, and system back presses. The handler reaches the list through
 * ordersAdapter. Orders are reloaded on every resume, and navigateBack clears the shared
 * favoriteState before going to profileAccountFragment.
 */
package com.draririo.ev.msp.fragments.profile

import app.ui.adapters.EmptyStateObserver
import app.ui.adapters.OrdersAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import app.binding3.FragmentProfileAccountOrdersBinding
import extensions.safeNavigate
import app.charging.uimodel.HeaderMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.PurchasesViewModel3 as ProfileAccountOrdersViewModel
import app.viewmodel.reloadData
import app.binding.ProfileAccountOrdersHandler
import androidx.activity.OnBackPressedCallback

class ProfileAccountOrdersFragment :
    BaseFragment<FragmentProfileAccountOrdersBinding, ProfileAccountOrdersViewModel>() {
    private val viewModelHolder = viewModel<ProfileAccountOrdersViewModel>()
    /**
     * Built once per fragment instance, so it outlives each view, and the empty-state observer has
     * to be swapped whenever the view is made again.
     */
    private val adapter = OrdersAdapter()
    /**
     * Holds the observer registered for the current view so it can be unregistered before a new
     * one is added; it stays null until the first view.
     */
    private var emptyStateObserver: EmptyStateObserver? = null
    private val toolbarConfig: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileAccountOrdersBinding =
        FragmentProfileAccountOrdersBinding::inflate
    private val titleResId: Int = R.string.fragment_profile_account_orders
    private var currentHeaderType: HeaderMode = HeaderMode.BackHeader

    private val profileViewModel by activityViewModels<FavoriteViewModel>()
    override fun getEmptyTitleId(): Int = titleResId

    override fun getViewModel(): ProfileAccountOrdersViewModel {
        return viewModelHolder.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered with the view lifecycle, so the callback goes away with the view and a new
        // one is added for the next view; super.onCreateView still builds the view itself.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                onBackPressed = ::onFragmentBackPressed
            )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        // The observer is registered before the adapter is attached, so it already sees the first
        // data change.
        // A view made again (back from another page) replaces the observer of the view before it.
        emptyStateObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        adapter.registerAdapterDataObserver(
            EmptyStateObserver(
                viewBinding.fragmentProfileAccountOrdersRv,
                viewBinding.fragmentProfileAccountOrdersEmptyView,
                null
            ).also { emptyStateObserver = it }
        )
        viewBinding.fragmentProfileAccountOrdersRv.adapter = adapter
        viewModelHolder.value.mapper.observe(viewLifecycleOwner, ::observeData)
        // The adapter exposes row actions as a LiveData, which is observed with the view lifecycle
        // just like the states.
        adapter.orderActionHandler.observe(viewLifecycleOwner, ::handleOderAction)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            navigateBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the orders are fetched again whenever the screen returns,
        // including the first time it is shown.
        viewModelHolder.value.reloadData()
    }

    override fun navigateBack() {
        // Null makes ProfileAccountFragment call cleanReservations instead of reopening a saved
        // page.
        profileViewModel.favoriteState = null
        findNavController().safeNavigate(R.id.profileAccountFragment, null)
    }

    override fun setHeaderType(headerType: HeaderMode) {
        currentHeaderType = headerType
    }

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileAccountOrdersBinding {
        return toolbarConfig
    }

    override fun getHeaderType(): HeaderMode {
        return currentHeaderType
    }

    // Written from the references above: the handler's modes 0 (states), 1 (row actions) and 2 (back).
    val ordersAdapter get() = adapter
    private fun observeData(state: Any?) = ProfileAccountOrdersHandler(this, 0)(state)
    private fun handleOderAction(action: Any?) = ProfileAccountOrdersHandler(this, 1)(action)
    private fun onFragmentBackPressed(callback: OnBackPressedCallback) = ProfileAccountOrdersHandler(this, 2)(callback)
}

/*
 * Runs the employer hosting screen, which has a network selector, a continue button, a refresh
 * button with pull-to-refresh, and a network list fed by EmployerHostingNetworkAdapter. Each input
 * goes to an app.binding handler built from this fragment and a mode number. The view model's
 * resultLiveData events go to the state handler. The handlers then read and change the screen
 * through getViewModel, networkAdapter and setLoadingState. Once the view is ready, a hosting
 * request is submitted if the arguments carry one, and then the list is loaded; it is loaded again
 * on every resume. Leaving through navigateBack clears the shared favoriteState before going to
 * profileAccountFragment.
 */
package com.draririo.ev.msp.fragments.profile

import app.ui.adapters.EmployerHostingNetworkAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui2.BaseFragment
import com.draririo.ev.msp.slms.R
import contracts.EmployerHostingContract
import app.binding3.EmployerHostingBinding
import extensions.safeNavigate
import extensions.setSafeClickListener
import app.charging.uimodel.HeaderMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.EmployerHostingViewModel
import app.viewmodel.FavoriteViewModel

class EmployerHostingFragment :
    BaseFragment<EmployerHostingBinding, EmployerHostingViewModel>(),
    EmployerHostingContract {

    private val toolbarConfig: (LayoutInflater, ViewGroup?, Boolean) -> EmployerHostingBinding =
        EmployerHostingBinding::inflate
    /**
     * Koin lazy holder, scoped to this fragment: the view model is created the first time value is
     * read, which createViewModel and getViewModel both do.
     */
    private val viewModelHolder = viewModel<EmployerHostingViewModel>()
    private var currentHeaderType: HeaderMode = HeaderMode.BackHeader
    private val titleResId: Int = R.string.employer_hosting_profile_button
    /**
     * Built once per fragment instance with this fragment as its listener, so row actions come
     * back through onAction, and the same adapter is attached again to each new view.
     */
    private val adapter = EmployerHostingNetworkAdapter(this)
    /**
     * Scoped to the activity, so favoriteState is shared with the other profile screens;
     * ProfileAccountFragment reads it to choose which page to reopen.
     */
    private val favoriteViewModel by activityViewModels<FavoriteViewModel>()

    override fun getEmptyTitleId(): Int = titleResId

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        viewBinding.networkSelector.setListener(::onNetworkSelectorClick)
        viewBinding.fragmentEmployerHostingPurchaseBt.setSafeClickListener {
            onContinueButtonClick()
        }
        viewBinding.fragmentEmployerHostingRefreshButton.setSafeClickListener {
            onRefreshButtonClick()
        }
        viewBinding.swipeRefresh.setOnRefreshListener {
            onRefreshButtonClick()
        }
        viewBinding.recyclerView.adapter = adapter
        // Observed with the view's lifecycle, so the observer is dropped when the view is
        // destroyed and is not doubled when a new view is made.
        createViewModel().resultLiveData.observe(viewLifecycleOwner, ::observeData)
        val code = arguments?.getString("code")
        val subContractId = arguments?.getString("subContractId")
        val professionalId = arguments?.getString("professionalIdValue")
        // Hosting is only submitted when all three arguments are present
        if (code != null && subContractId != null && professionalId != null) {
            // The values are passed as professionalId, subContractId, code, which is not the order
            // they are read in, and the submit is issued before the loadHosting call below; if any
            // one argument is absent, only the load runs.
            createViewModel().submitHosting(professionalId, subContractId, code)
        }
        createViewModel().loadHosting()
    }

    override fun setHeaderType(headerType: HeaderMode) {
        currentHeaderType = headerType
    }

    fun createViewModel(): EmployerHostingViewModel {
        return viewModelHolder.value
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button is consumed here (true is returned) and sent to navigateBack;
        // every other item goes to the base class.
        return if (item.itemId == android.R.id.home) {
            navigateBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> EmployerHostingBinding {
        return toolbarConfig
    }

    override fun getHeaderType(): HeaderMode {
        return currentHeaderType
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment returns to the foreground, in addition to the load issued
        // when the view became ready.
        createViewModel().loadHosting()
    }

    override fun navigateBack() {
        // Set to null so that ProfileAccountFragment, when its view is next ready, calls
        // cleanReservations instead of reopening a saved page.
        favoriteViewModel.favoriteState = null
        findNavController().safeNavigate(
            R.id.profileAccountFragment,
            null
        )
    }

    // Written from their callers here and in app/binding (EmployerHostingActionHandler, EmployerHostingStateHandler) and
    // app/ui/adapters (the network rows' actions).
    override fun getViewModel(): EmployerHostingViewModel = createViewModel()

    val networkAdapter: EmployerHostingNetworkAdapter get() = adapter

    /**
     * Delegates to the base class's static helper, so the handlers outside this class can switch
     * the loading state.
     */
    fun setLoadingState(isLoading: Boolean) = BaseFragment.setLoadingState(this, isLoading)

    /** The e-mail field's text goes to the view model (state handler mode 0). */
    private fun onNetworkSelectorClick(text: Any?) {
        app.binding.EmployerHostingStateHandler(this, 0).invoke(text)
    }

    /** "Continue" checks the e-mail and loads the networks (action handler mode 0). */
    private fun onContinueButtonClick() = app.binding.EmployerHostingActionHandler(this, 0).invoke()

    /** Refresh (button or pull) lists the networks again (action handler mode 1). */
    private fun onRefreshButtonClick() {
        // The swipe spinner is stopped before the handler runs, so it never waits for the reload;
        // the refresh button takes the same path.
        viewBinding.swipeRefresh.isRefreshing = false
        app.binding.EmployerHostingActionHandler(this, 1).invoke()
    }

    /** The view model's events go to the state handler (mode 1). */
    private fun observeData(event: Any?) {
        app.binding.EmployerHostingStateHandler(this, 1).invoke(event)
    }

    /** A row's action: its badge (kind 0), its offers (kind 1) or a fresh look at the network (kind 2). */
    override fun onAction(action: Any, network: com.draririo.ev.msp.domain.models.EmployerHostingNetwork) {
        val kind = when (action) {
            app.ui.adapters.EmployerHostingAction.SendContractRecognitionEmail -> 0
            app.ui.adapters.EmployerHostingAction.ViewAvailableOffers -> 1
            else -> 2
        }
        // A new handler object is built for every action from the adapter, the row's network and
        // the kind chosen above.
        app.ui.adapters.EmployerHostingAction(adapter, network, kind).invoke()
    }
}

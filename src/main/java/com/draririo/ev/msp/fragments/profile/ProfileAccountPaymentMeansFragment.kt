/*
 * Shows the user's payment means in a list, with an empty view in place of the list when the
 * adapter has no items, and an add button. The adapter comes from PaymentMeansSetup kind 0 and the
 * add action from kind 1. CardEvent screen events go to PaymentMeansEventHandler kind 0 and empty
 * view events to kind 1. The list reloads on every resume and whenever an activity started through
 * resultLauncher returns; toolbar back clears the shared favoriteState.
 */
package com.draririo.ev.msp.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.androidx.viewmodel.ext.android.activityViewModel as activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.adapters.EmptyStateObserver
import app.ui.adapters.PaymentMeansAdapter
import app.ui2.BaseFragment
import app.ui.event.CardEvent
import app.binding.PaymentMeansEventHandler
import app.binding.PaymentMeansSetup
import app.main.SingleLiveEvent
import com.draririo.ev.msp.slms.R
import app.binding3.FragmentProfileAccountPaymentMeansBinding as PaymentMeansBinding
import extensions.safeNavigate
import extensions.setSafeOnClickListener
import app.charging.uimodel.HeaderMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.PaymentMeansViewModel2

class ProfileAccountPaymentMeansFragment : BaseFragment<PaymentMeansBinding, PaymentMeansViewModel2>() {

    private val sharedViewModel: FavoriteViewModel by activityViewModels()

    /**
     * Built on first use and then kept for the life of the fragment, so each new view attaches the
     * same adapter; the cast throws ClassCastException if the setup call returns another type.
     */
    val paymentMeansAdapter: PaymentMeansAdapter by lazy { PaymentMeansSetup(this, 0).invoke() as PaymentMeansAdapter }
    private var emptyStateObserver: EmptyStateObserver? = null
    private var headerMode: HeaderMode = HeaderMode.BackHeader
    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> PaymentMeansBinding = PaymentMeansBinding::inflate
    /**
     * Registered in a property initializer so registration happens while the fragment is
     * constructed, before it is created; the callback ignores the result code, so a cancelled
     * activity also triggers a reload.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.loadPaymentMeans()
    }
    private val paymentMeansViewModel: PaymentMeansViewModel2 by viewModel()
    override fun getEmptyTitleId(): Int = R.string.payment_means_title


    override fun onViewBindingReady(savedInstanceState: Bundle?) {

        getBinding().fragmentProfileAccountPaymentMeansRV.adapter = paymentMeansAdapter
        // Toggles between the list and the empty view depending on the adapter content
        // A view made again (back from another page) replaces the observer of the view before it.
        emptyStateObserver?.let { paymentMeansAdapter.unregisterAdapterDataObserver(it) }
        paymentMeansAdapter.registerAdapterDataObserver(
            EmptyStateObserver(
                getBinding().fragmentProfileAccountPaymentMeansRV,
                getBinding().fragmentProfileAccountPaymentMeansEmptyView,
                getBinding().placeholderGroup
            ).also { emptyStateObserver = it }
        )
        getBinding().fragmentProfileAccountPaymentMeansAddBt.setSafeOnClickListener { PaymentMeansSetup(this, 1).invoke() }
        viewModel.paymentMeanEvents.observe(viewLifecycleOwner) { event -> handleUiEvent(event) }
        getBinding().fragmentProfileAccountPaymentMeansEmptyView.uiEmptySectionViewEvent.observe(viewLifecycleOwner) { event -> PaymentMeansEventHandler(this, 1).invoke(event) }
    }


    /**
     * The toolbar home button runs the same back path and returns true to mark the item handled;
     * other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
         android.R.id.home -> { navigateBack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes to the foreground, including the first show and
        // returns from other pages.
        viewModel.loadPaymentMeans()
    }

    override fun navigateBack() {
        // Cleared so the personal information menu, which reopens an ACCOUNT page held here, does
        // not forward anywhere on its next show.
        sharedViewModel.favoriteState = null
        findNavController().safeNavigate(R.id.profileAccountFragment, null)
    }

    // Written from the base fragment's callers here and in app/binding (PaymentMeansEventHandler, PaymentDeleteConfirm, MenuCallback).
    override fun getViewModel(): PaymentMeansViewModel2 = paymentMeansViewModel

    /**
     * Returns the same instance as getViewModel.
     */
    fun createViewModel(): PaymentMeansViewModel2 = paymentMeansViewModel

    fun getBinding(): PaymentMeansBinding = viewBinding

    override fun getHeaderType(): HeaderMode = headerMode

    override fun setHeaderType(type: HeaderMode) {
        headerMode = type
    }

    /**
     * Forwards to the base class's static loading helper with this fragment.
     */
    fun setLoadingState(isLoading: Boolean) = BaseFragment.setLoadingState(this, isLoading)

    /**
     * The icon defaults to the info icon; the call passes false and 0 for the two base parameters
     * this wrapper does not expose, and returns the event the base helper gives back.
     */
    fun showActionDialog(title: String, text: String, primaryActionText: String, secondaryActionText: String,
                         icon: Int = R.drawable.ic_info_primary): SingleLiveEvent<*> =
        BaseFragment.`showActionDialog$default`(this, title, text, primaryActionText, secondaryActionText, icon, false, 0)

    // The view model's screen events (CardEvent) go to PaymentMeansEventHandler kind 0.
    private fun handleUiEvent(event: Any?) {
        // Any other event type, and null, is dropped.
        if (event is CardEvent) PaymentMeansEventHandler(this, 0).invoke(event)
    }
}

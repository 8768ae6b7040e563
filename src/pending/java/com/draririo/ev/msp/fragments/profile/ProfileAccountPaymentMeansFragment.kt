package com.draririo.ev.msp.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.adapters.EmptyStateObserver
import app.ui.adapters.PaymentMeansAdapter
import base.BaseFragment
import com.draririo.ev.msp.slms.R
import databinding.PaymentMeansBinding
import extensions.safeNavigate
import extensions.setSafeOnClickListener
import listener.HeaderHost
import app.charging.uimodel.HeaderMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.PaymentMeansViewModel2

/**
 * Payment means list in the profile account section; it reloads the list on every resume and after
 * returning from an external activity.
 */
class ProfileAccountPaymentMeansFragment : BaseFragment<PaymentMeansBinding, PaymentMeansViewModel2>(), HeaderHost {

    private val sharedViewModel: FavoriteViewModel by activityViewModels()

    private val paymentMeansAdapter: PaymentMeansAdapter by lazy { PaymentMeansAdapter(this) }
    override var headerMode: HeaderMode = HeaderMode.BackHeader
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> PaymentMeansBinding = PaymentMeansBinding::inflate
    /**
     * Registered at construction, as activity result launchers must be registered before the
     * fragment is created. Any result, including a cancel, triggers a reload.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.loadPaymentMeans()
    }
    override val viewModel: PaymentMeansViewModel2 by viewModel()
    override val emptyTitleId: Int = R.string.payment_means_title


    override fun onViewBindingReady(savedInstanceState: Bundle?) {

        // The adapter is attached before the observer is registered, so the empty state follows
        // every later data change.
        getBinding().fragmentProfileAccountPaymentMeansRV.adapter = paymentMeansAdapter
        // Toggles between the list and the empty view depending on the adapter content
        paymentMeansAdapter.registerAdapterDataObserver(
            EmptyStateObserver(
                getBinding().fragmentProfileAccountPaymentMeansRV,
                getBinding().fragmentProfileAccountPaymentMeansEmptyView,
                getBinding().placeholderGroup
            )
        )
        getBinding().fragmentProfileAccountPaymentMeansAddBt.setSafeOnClickListener { viewModel.onAddPaymentMeanClicked() }
        // UI events from the view model are forwarded to the base fragment's handler only while
        // the view lifecycle is active.
        viewModel.paymentMeanEvents.observe(viewLifecycleOwner) { event -> handleUiEvent(event) }
        getBinding().fragmentProfileAccountPaymentMeansEmptyView.uiEmptySectionViewEvent.observe(viewLifecycleOwner) { event -> viewModel.onEmptySectionEvent(event) }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
         android.R.id.home -> { navigateBack()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


    /**
     * Reloading here also refreshes the list after returning from any screen pushed on top of this
     * one.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadPaymentMeans()
    }

    /**
     * Clearing manageFavorite stops the personal information menu from reopening a remembered
     * account page on its next display.
     */
    override fun navigateBack() {
        sharedViewModel.manageFavorite = null
        findNavController().safeNavigate(R.id.profileAccountFragment, null)
    }
}

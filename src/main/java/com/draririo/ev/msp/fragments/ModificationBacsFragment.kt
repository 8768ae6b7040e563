/*
 * Sets up the shared mandate modification screen for the GB payment mean type and starts the
 * mandate save through BacsMandateViewModel. When the view binding is ready, the fragment marks
 * the payment option and observes the view model's state. Each mandate event first posts a loading
 * state and then launches PaymentMethodLoadSuspend in the view model's scope. onStart either sets
 * the toolbar title from the navigation arguments or hides the header actions.
 */
package com.draririo.ev.msp.fragments

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.draririo.ev.msp.domain.models.PaymentMeanType
import app.binding3.ProfileModificationMandateBinding
import app.domain.Mandate
import androidx.lifecycle.viewModelScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui3.ModificationBacsFragmentArgs
import app.ui3.ProfileModificationBaseFragment
import app.ui3.ModificationBacsLoading as BacsLoadingState
import kotlinx.coroutines.launch
import app.viewmodel.MandateViewModel2 as BacsMandateViewModel
import app.viewmodel.PaymentMethodLoadSuspend
import app.extensions.setType

class ModificationBacsFragment: ProfileModificationBaseFragment() {
    private val viewModel: BacsMandateViewModel by viewModel()
    private val navArgs: ModificationBacsFragmentArgs by navArgs()

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)

        (viewBinding as ProfileModificationMandateBinding).apply {
            paymentOption.setType(PaymentMeanType.GB)
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // does not pile up when the view is recreated.
        viewModel.state.observe(viewLifecycleOwner, ::handleUiState)
    }

    override fun onEvent(mandate: Mandate) {
        // Loading is posted before the launch, so the screen shows it before the suspend work
        // begins; PaymentMethodLoadSuspend gets the view model, the mandate and null.
        viewModel.state.value = BacsLoadingState(true)

        // Launched in the view model's scope with default context and start
        viewModel.viewModelScope.launch(
            block = PaymentMethodLoadSuspend(viewModel, mandate, null),
        )
    }

    override fun onStart() {
        super.onStart()

        // A title header of 0 means there is no title to show
        val titleHeader = navArgs.titleHeader.takeIf { it != 0 } ?: run {
            hideHeaderActions()
            // This return leaves onStart itself, not just the run block. With titleHeader 0, the
            // header actions are hidden and setToolbarTitle never runs; any other id becomes the
            // title.
            return
        }
        setToolbarTitle(titleHeader)
    }

    // Written for the build: this screen's state is rendered by FragmentEventHandler kind 1.
    override val stateHandlerKind: Int get() = 1
}

/*
 * Sets up the shared mandate modification screen for the SEPA payment mean type with
 * MandateInformationViewModel. When the view binding is ready, it marks the payment option and
 * observes the model's state. Each mandate event posts a loading state and then runs ServiceFetch
 * in the view model's scope. onStart either sets the title from the navigation arguments or hides
 * the header actions.
 */
package com.draririo.ev.msp.fragments

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.draririo.ev.msp.domain.models.PaymentMeanType
import app.binding3.ProfileModificationMandateBinding
import app.domain.Mandate
import androidx.lifecycle.viewModelScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui3.ModificationSepaFragmentArgs
import app.ui3.ProfileModificationBaseFragment
import app.ui3.ModificationSepaLoading as SepaLoadingFlag
import kotlinx.coroutines.launch
import app.viewmodel.MandateInformationViewModel
import app.viewmodel.ServiceFetch
import app.extensions.setType

class ModificationSepaFragment: ProfileModificationBaseFragment() {
    private val viewModel: MandateInformationViewModel by viewModel()
    private val navArgs: ModificationSepaFragmentArgs by navArgs()

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        super.onViewBindingReady(savedInstanceState)

        (viewBinding as ProfileModificationMandateBinding).apply {
            paymentOption.setType(PaymentMeanType.SEPA)
        }

        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, ::handleUiState)
    }

    override fun onEvent(mandate: Mandate) {
        viewModel.apply {
            // Loading is posted before the coroutine starts, so it shows before the fetch runs.
            state.value = SepaLoadingFlag(true)
            // Launched in the view model's scope with default context and start
            viewModelScope.launch { ServiceFetch(this@apply, mandate).run() }
        }
    }

    override fun onStart() {
        super.onStart()
        // A title header of 0 means there is no title to show
        val titleHeader = navArgs.titleHeader.takeIf { it != 0 } ?: run {
            hideHeaderActions()
            // Returns from onStart, so titleHeader 0 hides the header actions and never sets a
            // title.
            return
        }
        setToolbarTitle(titleHeader)
    }
}

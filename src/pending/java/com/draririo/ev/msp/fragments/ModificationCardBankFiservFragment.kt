package com.draririo.ev.msp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.draririo.ev.msp.domain.models.PSPProvidersType
import com.draririo.ev.msp.views.InputFormView
import databinding.ProfileModificationCardBankBinding
import app.domain.BankCard
import app.domain.ViewModelScopes
import extensions.BackPressedExtensions
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui3.BaseModificationCardBankFragment
import app.ui3.ModificationCardBankFiservFragmentArgs
import state.DefaultPaymentState
import state.FiservLoadingState
import util.CoroutineLauncher
import app.viewmodel.FiservPaymentViewModel
import app.viewmodel.LoadDetailsCoroutine

class ModificationCardBankFiservFragment: BaseModificationCardBankFragment() {
    private val viewModel: FiservPaymentViewModel by viewModel()
    private val navArgs: ModificationCardBankFiservFragmentArgs by navArgs()
    /**
     * Registered at construction, as the activity result API requires registration before the
     * fragment is started.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Tied to viewLifecycleOwner so the back callback is removed with the view and not stacked
        // on each recreation.
        BackPressedExtensions.addCallback(dispatcher, viewLifecycleOwner) { handleBackPressed() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        // The same defaultPayment argument feeds both the shared payment state and the view
        // model's isLoading flag.
        val defaultPayment = navArgs.defaultPayment
        paymentMethodsViewModel.apply {
            pspProvider = PSPProvidersType.FISERV
            messages.value = DefaultPaymentState(defaultPayment)
        }
        viewModel.apply {
            isLoading = navArgs.defaultPayment
            previousPage = navArgs.previousPage
        }

        // The provider and view model fields are set before the base setup runs, so the base class
        // sees the Fiserv provider from the start.
        super.onViewBindingReady(savedInstanceState)

        // Hides the partner icon once the base class has bound the view.
        CoroutineLauncher.setVisible(
            (viewBinding as ProfileModificationCardBankBinding).fragmentProfileModificationCardBankPartnerIc,
            false,
        )

        (viewBinding as ProfileModificationCardBankBinding).form.addressSection.apply {
            (primaryButton as InputFormView).isVisible = true
            (primaryButton as InputFormView).isRequired = true
        }

        viewModel.state.observe(viewLifecycleOwner, ::handleUiState)
    }

    override fun updatePaymentMean(bankCard: BankCard, isDefault: Boolean) {
        viewModel.apply {
            // isSaved, paymentData and the loading state must be in place before the coroutine
            // starts, since it reads them from the view model.
            isSaved = isDefault
            this.paymentData = bankCard
            state.value = FiservLoadingState(true)
            // Launched in the view model's scope with default context and start
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, LoadDetailsCoroutine(this, null), 3)
        }
    }

    override fun onStart() {
        super.onStart()

        // A title header of 0 means there is no title to show
        val titleHeader = navArgs.titleHeader.takeIf { it != 0 } ?: run {
            hideHeaderActions()
            return
        }
        setToolbarTitle(titleHeader)
    }
}

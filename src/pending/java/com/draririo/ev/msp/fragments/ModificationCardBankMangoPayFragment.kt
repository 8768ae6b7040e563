package com.draririo.ev.msp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.draririo.ev.msp.domain.models.PSPProvidersType
import app.domain.BankCard
import app.domain.ViewModelScopes
import extensions.BackPressedExtensions
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui3.BaseModificationCardBankFragment
import app.ui3.ModificationCardBankMangoPayFragmentArgs
import state.DefaultPaymentState
import state.SessionViewModel
import util.CoroutineLauncher
import viewmodel.BankCardRepository
import app.viewmodel.SignInCoroutine

class ModificationCardBankMangoPayFragment: BaseModificationCardBankFragment() {
    private val viewModel: BankCardRepository by viewModel()
    private val navArgs: ModificationCardBankMangoPayFragmentArgs by navArgs()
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
        // model's isSubmitting flag.
        val defaultPayment = navArgs.defaultPayment
        paymentMethodsViewModel.apply {
            pspProvider = PSPProvidersType.MANGOPAY
            messages.value = DefaultPaymentState(defaultPayment)
        }
        viewModel.apply {
            isSubmitting = navArgs.defaultPayment
            previousPage = navArgs.previousPage
        }

        // The provider and view model fields are set before the base setup runs, so the base class
        // sees the MangoPay provider from the start.
        super.onViewBindingReady(savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner, ::handleUiState)
    }

    override fun updatePaymentMean(bankCard: BankCard, isDefault: Boolean) {
        viewModel.apply {
            // isDefault, selectedCard and the loading state must be in place before the coroutine
            // starts, since it reads them from the view model.
            this.isDefault = isDefault
            selectedCard = bankCard
            state.value = SessionViewModel(true)
            // Launched in the view model's scope with default context and start
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, 0, SignInCoroutine(this, null), 3)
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

/*
 * Sets up the shared card modification screen for PSPProvidersType.MANGOPAY using
 * BankCardRepository as the view model. At view setup, it gives the base's payment methods view
 * model the provider and a DefaultPaymentState, copies navigation arguments into the repository,
 * and observes its state. When a card is saved, updatePaymentMean stores the card and default
 * flag, posts a SessionViewModel loading state and launches SignInCoroutine. Two paths go through
 * ModificationCardEventHandler: state events use kind 0 and back presses use kind 1. Results from
 * launcher go to PaymentResultHandler kind 3.
 */
package com.draririo.ev.msp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.draririo.ev.msp.domain.models.PSPProvidersType
import app.domain.BankCard
import androidx.lifecycle.viewModelScope
import extensions.BackPressedExtensions
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui3.BaseModificationCardBankFragment
import app.ui3.ModificationCardBankMangoPayFragmentArgs
import state.DefaultPaymentState
import state.SessionViewModel
import kotlinx.coroutines.launch
import viewmodel.BankCardRepository
import viewmodel.isDefault
import viewmodel.isSubmitting
import viewmodel.selectedCard
import viewmodel.state
import app.ui3.ModificationCardEventHandler
import app.viewmodel.SignInCoroutine

class ModificationCardBankMangoPayFragment: BaseModificationCardBankFragment() {
    private val viewModel: BankCardRepository by viewModel()
    private val navArgs: ModificationCardBankMangoPayFragmentArgs by navArgs()
    /**
     * The launcher is registered as a property initializer because registration must happen before
     * the fragment is created. Each result goes to handleActivityResult.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /** The card registration's view model (PaymentResultHandler kind 3 hands it the 3-D Secure answer). */
    val cardViewModel: BankCardRepository get() = viewModel

    /** The base's PaymentMethodsViewModel (provider and the form's messages). */
    val paymentMethodsViewModel get() = createViewModel()

    /** The card registration's events: its loading flag as the screen's loading state, the rest to ModificationCardEventHandler. */
    fun handleUiState(event: Any?) {
        // A LoadingFlag is rewrapped as SessionViewModel with the same isLoading before it reaches
        // the handler; a DialogEvent passes through unchanged; other events are ignored.
        when (event) {
            is app.ui.event.LoadingFlag -> ModificationCardEventHandler(this, 0)(state.SessionViewModel(event.isLoading))
            is app.ui.event.DialogEvent -> ModificationCardEventHandler(this, 0)(event)
            else -> Unit
        }
    }

    /** The 3-D Secure page's answer (PaymentResultHandler kind 3). */
    fun handleActivityResult(result: androidx.activity.result.ActivityResult) = app.ui2.PaymentResultHandler(this, 3).onActivityResult(result)

    /**
     * Back is handled by ModificationCardEventHandler kind 1 with Unit instead of a direct pop.
     */
    fun handleBackPressed() = ModificationCardEventHandler(this, 1)(Unit)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val dispatcher = requireActivity().onBackPressedDispatcher
        // The callback is tied to viewLifecycleOwner, so it is removed with the view and
        // intercepts back only while the view exists.
        BackPressedExtensions.addCallback(dispatcher, viewLifecycleOwner) { handleBackPressed() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        // The provider and navigation arguments are set before super.onViewBindingReady, so they
        // are in place during the base's setup.
        val defaultPayment = navArgs.defaultPayment
        paymentMethodsViewModel.apply {
            pspProvider = PSPProvidersType.MANGOPAY
            messages.value = DefaultPaymentState(defaultPayment)
        }
        viewModel.apply {
            isSubmitting = navArgs.defaultPayment
            previousPage = navArgs.previousPage
        }

        super.onViewBindingReady(savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner, ::handleUiState)
    }

    /**
     * The card and default flag are stored on the repository, and SignInCoroutine receives only
     * the repository and null. Loading is posted before the launch.
     */
    override fun updatePaymentMean(bankCard: BankCard, isDefault: Boolean) {
        viewModel.apply {
            this.isDefault = isDefault
            selectedCard = bankCard
            state.value = SessionViewModel(true)
            // Launched in the view model's scope with default context and start
            viewModelScope.launch(block = SignInCoroutine(this, null))
        }
    }

    override fun onStart() {
        super.onStart()

        // A title header of 0 means there is no title to show
        val titleHeader = navArgs.titleHeader.takeIf { it != 0 } ?: run {
            hideHeaderActions()
            // Returns from onStart, so titleHeader 0 hides the header actions and skips
            // setToolbarTitle.
            return
        }
        setToolbarTitle(titleHeader)
    }
}

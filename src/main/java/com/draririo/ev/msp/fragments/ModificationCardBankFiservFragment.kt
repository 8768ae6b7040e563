/*
 * Sets up the shared card modification screen for PSPProvidersType.FISERV. At view setup, it gives
 * the base's payment methods view model the provider and a DefaultPaymentState, copies navigation
 * arguments into FiservPaymentViewModel, and observes that model's state. When a card is saved,
 * updatePaymentMean stores it on the model, posts loading and launches LoadDetailsCoroutine. When
 * the state later delivers PaymentParamsLoaded, handleUiState starts an activity hosting
 * FiservConfirmPaymentFragment through launcher. That activity's result goes to
 * PaymentResultHandler kind 2. Back presses pop the navigation stack.
 */
package com.draririo.ev.msp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.navigation.fragment.findNavController
import app.extensions.setLoadingState
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.fragments.payment.FiservConfirmPaymentFragment
import com.draririo.ev.msp.slms.R
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.draririo.ev.msp.domain.models.PSPProvidersType
import com.draririo.ev.msp.views.InputFormView
import databinding.ProfileModificationCardBankBinding
import app.domain.BankCard
import androidx.lifecycle.viewModelScope
import extensions.BackPressedExtensions
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui3.BaseModificationCardBankFragment
import app.ui3.ModificationCardBankFiservFragmentArgs
import state.DefaultPaymentState
import state.FiservLoadingState
import extensions.setVisibleOrGone
import kotlinx.coroutines.launch
import app.viewmodel.FiservPaymentViewModel
import app.viewmodel.LoadDetailsCoroutine

class ModificationCardBankFiservFragment: BaseModificationCardBankFragment() {
    private val viewModel: FiservPaymentViewModel by viewModel()
    private val navArgs: ModificationCardBankFiservFragmentArgs by navArgs()
    /**
     * Activity result launchers must be registered before the fragment is created, so this is a
     * property initializer; each result is routed to handleActivityResult.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /** The Fiserv card registration's view model (PaymentResultHandler kind 2 hands it the form's answer). */
    val fiservViewModel: FiservPaymentViewModel get() = viewModel

    /** The base's PaymentMethodsViewModel (provider and the form's messages). */
    val paymentMethodsViewModel get() = createViewModel()

    /** The view model's states: loading, the signed Fiserv form to post in the payment web view, the saved card, messages. */
    fun handleUiState(event: Any?) {
        // Only the listed event types act; anything else is ignored. The params are copied into a
        // HashMap so they fit putExtra's Serializable overload. isNewPaymentMean picks the
        // message: true shows the added-successfully text, false shows the modification
        // confirmation. A null errorMessageId shows nothing.
        when (event) {
            is FiservLoadingState -> setLoadingState(this, event.isLoading)
            is app.ui.event.ShowLoadingState -> setLoadingState(this, event.isLoading)
            is app.ui.event.PaymentParamsLoaded -> launcher.launch(
                Intent(requireContext(), AccountPendingAccessActivity::class.java)
                    .putExtra("extraFragmentName", FiservConfirmPaymentFragment::class.java.name)
                    .putExtra("ConfirmPaymentFiservFormArg", HashMap(event.params)),
            )
            is app.ui.event.BankcardSaved -> showErrorMessage(
                getString(if (event.isNewPaymentMean) R.string.fragment_add_payment_method_successfully else R.string.fragment_modification_card_confirmation_message),
            )
            is app.ui.event.ErrorMessageIdNullableState -> event.errorMessageId?.let { showMessage(it) }
            is app.ui.event.CardErrorState -> showMessage(event.messageId)
            else -> Unit
        }
    }

    /** The Fiserv form's answer (PaymentResultHandler kind 2). */
    fun handleActivityResult(result: androidx.activity.result.ActivityResult) = app.ui2.PaymentResultHandler(this, 2).onActivityResult(result)

    /**
     * Back leaves this screen by popping the navigation stack; the Boolean that popBackStack
     * returns is not used.
     */
    fun handleBackPressed() = findNavController().popBackStack()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val dispatcher = requireActivity().onBackPressedDispatcher
        // An enabled dispatcher callback takes over back handling. Tying it to viewLifecycleOwner
        // removes it when the view is destroyed.
        BackPressedExtensions.addCallback(dispatcher, viewLifecycleOwner) { handleBackPressed() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        // The provider, default-payment state and navigation arguments are set before
        // super.onViewBindingReady runs, so they are already in place during the base's setup.
        val defaultPayment = navArgs.defaultPayment
        paymentMethodsViewModel.apply {
            pspProvider = PSPProvidersType.FISERV
            messages.value = DefaultPaymentState(defaultPayment)
        }
        viewModel.apply {
            isLoading = navArgs.defaultPayment
            previousPage = navArgs.previousPage
        }

        super.onViewBindingReady(savedInstanceState)

        // After the base setup, the partner icon is hidden and the form's
        // dialogActionLayoutLeftGuideline is shown and marked required.
        setVisibleOrGone(
            (viewBinding as ProfileModificationCardBankBinding).fragmentProfileModificationCardBankPartnerIc,
            false,
        )

        (viewBinding as ProfileModificationCardBankBinding).paymentMeanForm.binding.apply {
            (dialogActionLayoutLeftGuideline as InputFormView).isVisible = true
            (dialogActionLayoutLeftGuideline as InputFormView).setRequired(true)
        }

        viewModel.state.observe(viewLifecycleOwner, ::handleUiState)
    }

    /**
     * The card and default flag go onto the view model instead of being passed to
     * LoadDetailsCoroutine, which receives only the model and null. Loading is posted before the
     * launch.
     */
    override fun updatePaymentMean(bankCard: BankCard, isDefault: Boolean) {
        viewModel.apply {
            isSaved = isDefault
            this.paymentData = bankCard
            state.value = FiservLoadingState(true)
            // Launched in the view model's scope with default context and start
            viewModelScope.launch(block = LoadDetailsCoroutine(this, null))
        }
    }

    override fun onStart() {
        super.onStart()

        // A title header of 0 means there is no title to show
        val titleHeader = navArgs.titleHeader.takeIf { it != 0 } ?: run {
            hideHeaderActions()
            // Returns from onStart, so titleHeader 0 hides the header actions and sets no title.
            return
        }
        setToolbarTitle(titleHeader)
    }
}

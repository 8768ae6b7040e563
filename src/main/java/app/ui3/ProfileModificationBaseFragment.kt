/*
 * Shared base for the mandate-editing screens: it wires the form, the save button and the default
 * switch to a Koin MandateViewModel and reacts to that model's events and states. Form changes
 * store the latest mandate, and Save stays enabled only while both parameters are set; Save then
 * hands that mandate to the subclass's onEvent. A registered mandate's signing address opens in a
 * separate activity hosting ConfirmPaymentFragment, whose result goes to PaymentResultHandler kind
 * 4.
 */
package app.ui3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding3.ProfileModificationMandateBinding
import app.charging.uimodel.HeaderMode
import app.domain.Mandate
import app.extensions.addOnBackPressedCallback
import app.extensions.onClickDebounce
import app.extensions.setButtonEnabled
import app.ui.event.DefaultPaymentEvent
import app.ui2.BaseFragment
import app.ui2.PaymentResultHandler
import app.viewmodel.MandateViewModel
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.fragments.payment.ConfirmPaymentFragment
import com.draririo.ev.msp.slms.R
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class ProfileModificationBaseFragment :
    BaseFragment<ProfileModificationMandateBinding, MandateViewModel>() {

    private val viewModel: MandateViewModel by viewModel()

    final override fun getHeaderType(): HeaderMode = HeaderMode.BackHeader

    final override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> ProfileModificationMandateBinding =
        ProfileModificationMandateBinding::inflate

    /**
     * Registered while the fragment is being constructed, as AndroidX requires
     * registerForActivityResult to run before the fragment is created; launchPaymentUrl can then
     * launch it at any later time.
     */
    private val paymentUrlLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PaymentResultHandler(this, 4) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
    )

    /**
     * Subclasses receive the mandate from onSaveTapped only once both its parameters are non-null.
     */
    abstract fun onEvent(event: Mandate)

    /**
     * Pops back to the payment means screen and keeps it (inclusive false); if that screen is not
     * on the back stack, popBackStack returns false and nothing is popped.
     */
    fun navigateToPaymentMeans() {
        findNavController().popBackStack(
            R.id.profileAccountPaymentMeansFragment, false
        )
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        viewBinding.form.setListener { event ->
            onFormChanged(event)
        }
        viewBinding.fragmentProfileModificationMandateSubmitBt
            .onClickDebounce { onSaveTapped() }
        viewBinding.defaultSwitch.setOnCheckedChangeListener { _, isChecked ->
            onDefaultSwitchTapped(isChecked)
        }
        // The observer is registered before the default event is posted below and is tied to the
        // view lifecycle, so it is dropped when the view is destroyed.
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            handleUiEvent(event)
        }
        val args: ProfileModificationSepaFragmentArgs by navArgs()
        // The navigation argument seeds the view model; posting it as a DefaultPaymentEvent lets
        // handleUiEvent set the switch, and if that changes the switch, its listener writes the
        // same value back through onDefaultSwitchTapped.
        viewModel.isDefaultPayment = args.isDefaultPayment
        viewModel.uiEvent.value = DefaultPaymentEvent(viewModel.isDefaultPayment)
        // Save starts disabled until onFormChanged receives a mandate with both parameters set.
        viewBinding.fragmentProfileModificationMandateSubmitBt.setButtonEnabled(false)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().onBackPressedDispatcher.addOnBackPressedCallback(viewLifecycleOwner) {
            navigateToPaymentMeans()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The extras tell the activity which fragment to show and which address to load; its result
     * comes back through paymentUrlLauncher to PaymentResultHandler.
     */
    fun launchPaymentUrl(url: String) {
        val webViewIntent = Intent(context, AccountPendingAccessActivity::class.java)
        webViewIntent.putExtra(
            "extraFragmentName",
            ConfirmPaymentFragment::class.java.name
        )
        webViewIntent.putExtra(
            "extraConfirmPaymentUrl",
            url
        )
        paymentUrlLauncher.launch(webViewIntent)
    }

    final override fun getViewModel(): app.ui2.BaseViewModel = viewModel

    // Written for the build (members the screens, the view models' streams and app/ui2/PaymentResultHandler call that
    // exist nowhere):
    /** The form's latest mandate (a field is null while its text breaks the scheme's rule); Save submits it. */
    private var formMandate: Mandate? = null

    /** FragmentEventHandler kind that renders this screen's state stream: 2 SEPA (1 is the BACS screen's). */
    open val stateHandlerKind: Int get() = 2

    fun createViewModel(): MandateViewModel = viewModel

    fun onFormChanged(mandate: Mandate?) {
        formMandate = mandate
        // Example: a null mandate, or one with firstParameter set but secondParameter null,
        // disables Save; both parameters non-null enable it.
        viewBinding.fragmentProfileModificationMandateSubmitBt
            .setButtonEnabled(mandate?.firstParameter != null && mandate.secondParameter != null)
    }

    fun onSaveTapped() {
        // The check is repeated here, so a tap that arrives while the stored mandate is null or
        // incomplete does nothing.
        formMandate?.takeIf { it.firstParameter != null && it.secondParameter != null }?.let { onEvent(it) }
    }

    fun onDefaultSwitchTapped(isChecked: Boolean) {
        viewModel.isDefaultPayment = isChecked
    }

    /** The view model's events: the default switch's state, the signed mandate's handling (PaymentResultHandler kind 4). */
    fun handleUiEvent(event: Any?) {
        when (event) {
            is DefaultPaymentEvent -> viewBinding.defaultSwitch.isChecked = event.isDefault
            is app.ui.event.MandateLoadingState -> BaseFragment.setLoadingState(this, event.isLoading)
            app.ui.event.PaymentSucceeded -> navigateToPaymentMeans()
            is app.ui.event.DisplayErrorMessage3 -> event.errorMessageId?.let { showMessage(it) }
        }
    }

    /** The mandate screens' state: a failed submission shows its message; loading / error / result go to FragmentEventHandler. */
    fun handleUiState(state: Any?) {
        // MessageState always clears loading; a blank or missing FlowFailed message falls back to
        // the generic payment error string.
        if (state is app.viewmodel.MessageState) {
            BaseFragment.setLoadingState(this, false)
            val message = (state.event as? app.viewmodel.FlowFailed)?.message
            if (message.isNullOrBlank()) showMessage(R.string.fragment_payment_page_error_message) else showErrorMessage(message)
        } else {
            // Every other state goes to FragmentEventHandler with this screen's kind, which
            // subclasses may override.
            FragmentEventHandler(stateHandlerKind, this).invoke(state)
        }
    }

    /** The mandate was registered: its signing page ([result], the address the backend gave) opens in the payment web view. */
    fun onPaymentMeanResult(result: Any?) {
        BaseFragment.setLoadingState(this, false)
        // Results that are not strings only end the loading state.
        if (result is String) launchPaymentUrl(result)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}

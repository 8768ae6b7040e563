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

/**
 * Base for the mandate-editing screens; subclasses only supply onEvent, while header, layout, back
 * handling and view model are fixed here.
 */
abstract class ProfileModificationBaseFragment :
    BaseFragment<ProfileModificationMandateBinding, MandateViewModel>() {

    private val viewModel: MandateViewModel by viewModel()

    final override var headerType: HeaderMode = HeaderMode.BackHeader

    final override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ProfileModificationMandateBinding =
        ProfileModificationMandateBinding::inflate

    /**
     * Registered at construction because activity-result launchers must be registered before the
     * fragment is started; registering later throws.
     */
    private val paymentUrlLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PaymentResultHandler(this, 4)
    )

    abstract fun onEvent(event: Mandate?)

    /**
     * Pops back to the payment-means screen without removing it (inclusive = false), so it becomes
     * the visible destination.
     */
    final override fun navigateToPaymentMeans() {
        findNavController().popBackStack(
            R.id.profileAccountPaymentMeansFragment, false
        )
    }

    override fun onViewBindingReady(savedInstanceState: Bundle?) {
        viewBinding.form.setListener { event ->
            onEvent(event)
        }
        viewBinding.fragmentProfileModificationMandateSubmitBt
            .onClickDebounce { onSaveTapped() }
        viewBinding.defaultSwitch.setOnCheckedChangeListener { _, isChecked ->
            onDefaultSwitchTapped(isChecked)
        }
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            handleUiEvent(event)
        }
        // Reads the navigation arguments through the Sepa fragment's generated args class, so
        // every subclass must be reached with that argument set.
        val args: ProfileModificationSepaFragmentArgs by navArgs()
        viewModel.isDefaultPayment = args.isDefaultPayment
        // Posts the initial default-payment state so observers render the switch before any user
        // input.
        viewModel.uiEvent.value = DefaultPaymentEvent(viewModel.isDefaultPayment)
        // The submit button starts disabled; it is re-enabled only through later events.
        viewBinding.fragmentProfileModificationMandateSubmitBt.setButtonEnabled(false)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tied to viewLifecycleOwner so the callback is removed when the view is destroyed and not
        // stacked on each recreation.
        requireActivity().onBackPressedDispatcher.addOnBackPressedCallback(viewLifecycleOwner) {
            navigateToPaymentMeans()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun launchPaymentUrl(url: String) {
        // The URL is shown by AccountPendingAccessActivity hosting ConfirmPaymentFragment; both
        // extra keys must match what that activity reads.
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

    final override fun createViewModel(): MandateViewModel = viewModel
}

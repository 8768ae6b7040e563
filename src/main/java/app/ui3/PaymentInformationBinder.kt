/*
 * Inflates the payment information layout and builds its binding, checking every expected child
 * view. The lookups run in a fixed order inside a run block, and before each one the id variable
 * is set to the id being searched. When a lookup comes back null the block exits, and id still
 * names the missing view, which is reported in the thrown exception. Only when every lookup
 * succeeds does the inline run return the binding straight out of invoke. Some views are looked up
 * only to require them and are not passed to the binding.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.binding3.PaymentInformationBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.InputFormView
import com.draririo.ev.msp.views.RecapDetailsView
import com.draririo.ev.msp.views.phoneNumber.PhoneNumberView

/**
 * Inflates fragment_payment_information and binds its views;
 * throws for the first required view that is missing.
 */
object PaymentInformationBinder : (LayoutInflater, ViewGroup?, Boolean) -> PaymentInformationBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentInformationBinding {
        // Inflated with attachToParent false so the view can be added by hand below; passing the
        // parent still lets the root's layout params be resolved against it.
        val view = inflater.inflate(R.layout.fragment_payment_information, parent, false)
        if (attachToParent) {
            // Asking to attach with a null parent throws here, before any view is looked up.
            parent!!.addView(view)
        }
        // id must always hold the id of the lookup in progress, because the error message after
        // the block reads it to name the missing view.
        var id = R.id.fragmentPaymentInformationAddressView
        run {
            // return@run leaves the block at the first missing view; the address container is
            // required but its reference is not kept.
            ViewBindings.findChildViewById<FragmentContainerView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationAnonymousPath
            val anonymousPath = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationCertifiedInfoBox
            val certifiedInfoBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationCertifiedInfoBoxErrorMessage
            val certifiedInfoBoxErrorMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationCertifiedInfoGroup
            val certifiedInfoGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationCertifiedInfoLabel
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationEmailInput
            val emailInput = ViewBindings.findChildViewById<InputFormView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationExplanation
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationFirstNameInput
            val firstNameInput = ViewBindings.findChildViewById<InputFormView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationLastNameInput
            val lastNameInput = ViewBindings.findChildViewById<InputFormView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationLeftGuideline
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationPhoneNumberView
            val phoneNumberView = ViewBindings.findChildViewById<PhoneNumberView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationPurchaseBt
            val purchaseBt = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationRecapDetailsView
            val recapDetailsView = ViewBindings.findChildViewById<RecapDetailsView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationRequiredSubtitle
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationRightGuideline
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationSaveInfoBox
            val saveInfoBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationSaveInfoGroup
            val saveInfoGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationSaveInfoLabel
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationSubtitle
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationUseDeliveryAddressCheckBox
            val useDeliveryAddressCheckBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id) ?: return@run
            id = R.id.fragmentPaymentInformationUseDeliveryAddressLabel
            val useDeliveryAddressLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            // Because run is inline, this return leaves invoke itself; the root is cast to
            // NestedScrollView, so a layout with another root type fails with a
            // ClassCastException.
            return PaymentInformationBinding(
                view as NestedScrollView,
                anonymousPath,
                certifiedInfoBox,
                certifiedInfoBoxErrorMessage,
                certifiedInfoGroup,
                emailInput,
                firstNameInput,
                lastNameInput,
                phoneNumberView,
                purchaseBt,
                recapDetailsView,
                saveInfoBox,
                saveInfoGroup,
                useDeliveryAddressCheckBox,
                useDeliveryAddressLabel
            )
        }
        // Reached only after a failed lookup; getResourceName turns the missing id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

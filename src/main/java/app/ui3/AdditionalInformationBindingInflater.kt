/*
 * Builds the additional information screen's binding by inflating its layout detached and then
 * checking each required child view by id in a fixed order. Before each lookup the id variable is
 * set to the view about to be checked. When a lookup fails and leaves the run block, id still
 * names that view, and the code below turns it into an exception. Guidelines, the account type
 * label and the subtitle are only checked for presence. The other ten views are passed to the
 * binding constructor along with the root.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding3.FragmentAdditionalInformationBinding
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.DatePickerView
import com.draririo.ev.msp.views.InputFormView

// Inflates the additional information layout and binds its required views; throws when one is missing
object AdditionalInformationBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAdditionalInformationBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAdditionalInformationBinding {
        // Inflating with attachToRoot false returns the layout root itself while still letting the
        // parent supply layout params; attaching is done by hand on the next line.
        val view = inflater.inflate(R.layout.fragment_additional_information, parent, false)
        // A true flag with a null parent throws here, before any lookup.
        if (attachToParent) parent!!.addView(view)
        // Starts at the first lookup's id so that a failure on that very first view is reported by
        // name.
        var id = R.id.fragmentAdditionalInformationAccountType
        // return@run leaves only this block, not invoke, so every failed lookup falls through to
        // the exception; the binding is returned only from inside the block.
        run {
            val fragmentAdditionalInformationAccountType =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentAdditionalInformationAccountType) ?: return@run
            id = R.id.fragmentAdditionalInformationAccountTypeLabel
            // The result is discarded: the label only has to exist.
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentAdditionalInformationAccountTypeLabel) ?: return@run
            id = R.id.fragmentAdditionalInformationBottomGuideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentAdditionalInformationBottomGuideline) ?: return@run
            id = R.id.fragmentAdditionalInformationBusinessGroup
            val fragmentAdditionalInformationBusinessGroup =
                ViewBindings.findChildViewById<Group>(view, R.id.fragmentAdditionalInformationBusinessGroup) ?: return@run
            id = R.id.fragmentAdditionalInformationBusinessNameInput
            val fragmentAdditionalInformationBusinessNameInput =
                ViewBindings.findChildViewById<InputFormView>(view, R.id.fragmentAdditionalInformationBusinessNameInput) ?: return@run
            id = R.id.fragmentAdditionalInformationExpiryDateError
            val fragmentAdditionalInformationExpiryDateError =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentAdditionalInformationExpiryDateError) ?: return@run
            id = R.id.fragmentAdditionalInformationExpiryDateInput
            val fragmentAdditionalInformationExpiryDateInput =
                ViewBindings.findChildViewById<DatePickerView>(view, R.id.fragmentAdditionalInformationExpiryDateInput) ?: return@run
            id = R.id.fragmentAdditionalInformationExpiryDateLabel
            val fragmentAdditionalInformationExpiryDateLabel =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentAdditionalInformationExpiryDateLabel) ?: return@run
            id = R.id.fragmentAdditionalInformationLeftGuideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentAdditionalInformationLeftGuideline) ?: return@run
            id = R.id.fragmentAdditionalInformationLicenseNumberInput
            val fragmentAdditionalInformationLicenseNumberInput =
                ViewBindings.findChildViewById<InputFormView>(view, R.id.fragmentAdditionalInformationLicenseNumberInput) ?: return@run
            id = R.id.fragmentAdditionalInformationLicensedDriverGroup
            // Held as groupLicensed and passed in the eighth view position of the binding.
            val groupLicensed =
                ViewBindings.findChildViewById<Group>(view, R.id.fragmentAdditionalInformationLicensedDriverGroup) ?: return@run
            id = R.id.fragmentAdditionalInformationRightGuideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentAdditionalInformationRightGuideline) ?: return@run
            id = R.id.fragmentAdditionalInformationSubTitle
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fragmentAdditionalInformationSubTitle) ?: return@run
            id = R.id.fragmentAdditionalInformationSubmitBt
            val fragmentAdditionalInformationSubmitBt =
                ViewBindings.findChildViewById<AppCompatButton>(view, R.id.fragmentAdditionalInformationSubmitBt) ?: return@run
            id = R.id.fragmentAdditionalInformationTopGuideline
            ViewBindings.findChildViewById<Guideline>(view, R.id.fragmentAdditionalInformationTopGuideline) ?: return@run
            id = R.id.fragmentAdditionalInformationVATNumberInput
            val fragmentAdditionalInformationVATNumberInput =
                ViewBindings.findChildViewById<InputFormView>(view, R.id.fragmentAdditionalInformationVATNumberInput) ?: return@run
            // The root comes first, then the ten views in the same order as the lookups. The root
            // cast throws if the layout's top element is not a ConstraintLayout.
            return FragmentAdditionalInformationBinding(
                view as ConstraintLayout,
                fragmentAdditionalInformationAccountType,
                fragmentAdditionalInformationBusinessGroup,
                fragmentAdditionalInformationBusinessNameInput,
                fragmentAdditionalInformationExpiryDateError,
                fragmentAdditionalInformationExpiryDateInput,
                fragmentAdditionalInformationExpiryDateLabel,
                fragmentAdditionalInformationLicenseNumberInput,
                groupLicensed,
                fragmentAdditionalInformationSubmitBt,
                fragmentAdditionalInformationVATNumberInput
            )
        }
        // Example: if the expiry date input is missing, id was last set to
        // fragmentAdditionalInformationExpiryDateInput, and getResourceName yields its full
        // package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(id)
        // A missing view ends in a NullPointerException, never in a null return.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

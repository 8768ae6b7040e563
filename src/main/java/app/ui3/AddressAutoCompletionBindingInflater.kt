/*
 * Builds a FragmentAddressAutoCompletionBinding by hand from the fragment_address_auto_completion
 * layout. invoke inflates the layout and attaches it to the parent if asked. It then looks up each
 * required child by ID through requireChildView and passes the root, cast to ConstraintLayout,
 * with some of those children to the binding constructor. Every lookup runs before the binding is
 * built, so a layout missing any listed ID fails during inflation, not when the view is first
 * used.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.binding3.FragmentAddressAutoCompletionBinding
import com.draririo.ev.msp.slms.R

/**
 * As a stateless Function3 singleton it can be passed wherever a (LayoutInflater, ViewGroup?,
 * Boolean) -> binding function is expected.
 */
object AddressAutoCompletionBindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAddressAutoCompletionBinding>{
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAddressAutoCompletionBinding {
        // Inflating with attachToParent false returns the layout's own root, not the parent, and
        // the cast below relies on that; a non-null parent only supplies layout parameters.
        val view = layoutInflater.inflate(R.layout.fragment_address_auto_completion, parent, false)
        // Attaching is done by hand after inflation; passing true with a null parent throws from
        // the !! before any lookup.
        if (attachToParent) parent!!.addView(view)
        // Lookups run in this order, so when several IDs are missing the exception names the first
        // one reached; each lookup throws if its view is absent, whether or not that view is kept
        // in the binding.
        val additionalInformationInput: AppCompatEditText = requireChildView(view, R.id.fragmentAddressAutoCompletionAdditionalInformationInput)
        val additionalInformationLabel: AppCompatTextView = requireChildView(view, R.id.fragmentAddressAutoCompletionAdditionalInformationLabel)
        val addressInput: AppCompatAutoCompleteTextView = requireChildView(view, R.id.fragmentAddressAutoCompletionAddressInput)
        val addressInputErrorMessage: AppCompatTextView = requireChildView(view, R.id.fragmentAddressAutoCompletionAddressInputErrorMessage)
        val addressLabel: AppCompatTextView = requireChildView(view, R.id.fragmentAddressAutoCompletionAddressLabel)
        val cityInputErrorMessage: AppCompatTextView = requireChildView(view, R.id.fragmentAddressAutoCompletionCityErrorMessage)
        val cityInput: AppCompatEditText = requireChildView(view, R.id.fragmentAddressAutoCompletionCityInput)
        val cityLabel: AppCompatTextView = requireChildView(view, R.id.fragmentAddressAutoCompletionCityLabel)
        val countryErrorMessage: AppCompatTextView = requireChildView(view, R.id.fragmentAddressAutoCompletionCountryErrorMessage)
        val countryInput: AppCompatSpinner = requireChildView(view, R.id.fragmentAddressAutoCompletionCountryInput)
        val countryLabel: AppCompatTextView = requireChildView(view, R.id.fragmentAddressAutoCompletionCountryLabel)
        val moreInformation: AppCompatTextView = requireChildView(view, R.id.fragmentAddressAutoCompletionMoreInformation)
        val postalCodeErrorMessage: AppCompatTextView = requireChildView(view, R.id.fragmentAddressAutoCompletionPostalCodeErrorMessage)
        val postalCodeInput: AppCompatEditText = requireChildView(view, R.id.fragmentAddressAutoCompletionPostalCodeInput)
        val postalCodeLabel: AppCompatTextView = requireChildView(view, R.id.fragmentAddressAutoCompletionPostalCodeLabel)
        val subtitle: AppCompatTextView = requireChildView(view, R.id.fragmentAddressAutoCompletionSubtitle)
        val titleGroup: Group = requireChildView(view, R.id.fragmentAddressAutoCompletionTitleGroup)
        // The root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException even after every child was found.
        return FragmentAddressAutoCompletionBinding(
            rootView = view as ConstraintLayout,
            additionalInformationInput = additionalInformationInput,
            addressInput = addressInput,
            addressInputErrorMessage = addressInputErrorMessage,
            cityInputErrorMessage = cityInputErrorMessage,
            cityInput = cityInput,
            countryErrorMessage = countryErrorMessage,
            countryInput = countryInput,
            postalCodeErrorMessage = postalCodeErrorMessage,
            postalCodeInput = postalCodeInput,
            subtitle = subtitle,
            titleGroup = titleGroup
        )
    }

    // Looks up a required child view and fails with its resource name when it is absent.
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}

// Written from its callers (app/ui3/AddressAutoCompletionBindingInflater builds it with named arguments; AddressAutoCompletionFragment
// and its handler read the views by their ids' names): the view binding of fragment_address_auto_completion.
package app.binding3

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.draririo.ev.msp.slms.R

class FragmentAddressAutoCompletionBinding(
    rootView: ConstraintLayout,
    additionalInformationInput: AppCompatEditText,
    addressInput: AppCompatAutoCompleteTextView,
    addressInputErrorMessage: AppCompatTextView,
    cityInputErrorMessage: AppCompatTextView,
    cityInput: AppCompatEditText,
    countryErrorMessage: AppCompatTextView,
    countryInput: AppCompatSpinner,
    postalCodeErrorMessage: AppCompatTextView,
    postalCodeInput: AppCompatEditText,
    subtitle: AppCompatTextView,
    titleGroup: Group,
) : ViewBinding {
    /**
     * Only root has an explicit type. The other fields take their types from the parameters, so
     * each keeps its concrete AppCompat class.
     */
    @JvmField val root: ConstraintLayout = rootView
    @JvmField val fragmentAddressAutoCompletionAdditionalInformationInput = additionalInformationInput
    @JvmField val fragmentAddressAutoCompletionAddressInput = addressInput
    @JvmField val fragmentAddressAutoCompletionAddressInputErrorMessage = addressInputErrorMessage
    /**
     * The parameter is cityInputErrorMessage, but the field drops Input from its name; search for
     * both names when tracing it.
     */
    @JvmField val fragmentAddressAutoCompletionCityErrorMessage = cityInputErrorMessage
    @JvmField val fragmentAddressAutoCompletionCityInput = cityInput
    @JvmField val fragmentAddressAutoCompletionCountryErrorMessage = countryErrorMessage
    /**
     * A spinner, so the country is picked from a list rather than typed.
     */
    @JvmField val fragmentAddressAutoCompletionCountrySpinner = countryInput
    @JvmField val fragmentAddressAutoCompletionPostalCodeErrorMessage = postalCodeErrorMessage
    @JvmField val fragmentAddressAutoCompletionPostalCodeInput = postalCodeInput
    @JvmField val fragmentAddressAutoCompletionSubtitle = subtitle
    /**
     * The title is not a parameter. The next line looks it up in rootView during construction,
     * after the fields above, so the id must lie under rootView for this field to hold the title.
     */
    @JvmField val fragmentAddressAutoCompletionTitleGroup = titleGroup
    /** The title the fragment sets (a member of the title group; the inflater does not hand it over). */
    @JvmField val fragmentAddressAutoCompletionTitle: AppCompatTextView = rootView.findViewById(R.id.fragmentAddressAutoCompletionTitle)

    override fun getRoot(): ConstraintLayout = root
}

// Written from its caller (AddressAutoCompletionFragment observes its view model's addressState with `new b_2(26, this)`; the
// first-commit body of b_2 kind 26 handles DeliveryAddressFragment, which exists nowhere, so b_2 hands this fragment's events
// here): what the address form shows for each event its view model (AddressSearchViewModel, SaveAddressAction,
// AddressFieldWatcher, app/viewmodel/AddressSearchLoads.kt) posts.
package app.ui3

import android.widget.ArrayAdapter
import app.ui.event.AddressFields
import app.ui.event.AddressPredictionsLoaded
import app.ui.event.ClearFilterState
import app.ui.event.DismissSignal
import app.ui.event.DisplayErrorMessage3
import app.ui.event.DisplayLoadingFlag3
import app.ui.event.FirstFieldEmpty
import app.ui.event.FirstFieldFilled
import app.ui.event.FourthFieldEmpty
import app.ui.event.ResetFilterState
import app.ui.event.SecondFieldEmpty
import app.ui.event.SetUpCountries
import app.ui.event.ThirdFieldEmpty
import app.ui2.BaseFragment
import com.draririo.ev.msp.domain.models.Predictions
import com.draririo.ev.msp.slms.R
import extensions.setVisible

/**
 * Maps each address-form event onto the fragment's view binding. Countries fill the spinner behind
 * a hint entry, predictions refresh the autocomplete adapter and may open its drop-down, and a
 * picked address fills the fields. Each edit goes to the host's listener and hides the errors of
 * fields that are now filled. Loading and messages go to the fragment. Each field has a pair of
 * events, one showing its error and one hiding it, such as ThirdFieldEmpty and ResetFilterState
 * for the postal code. Any other event does nothing.
 */
fun handleAddressAutoCompletionEvent(fragment: AddressAutoCompletionFragment, event: Any?): Any {
    // The cast throws ClassCastException if the fragment's binding is of another type, so this
    // handler fits only this layout.
    val binding = fragment.getViewBinding() as app.binding3.FragmentAddressAutoCompletionBinding
    // The when is a statement, so an event that matches no branch, null included, changes nothing.
    when (event) {
        // The countries after a "choose a country" entry, so a position is the view model's index shifted by one.
        is SetUpCountries -> binding.fragmentAddressAutoCompletionCountrySpinner.adapter = ArrayAdapter(
            fragment.requireContext(), android.R.layout.simple_spinner_dropdown_item,
            listOf(fragment.getString(R.string.fragment_address_auto_completion_no_country)) + event.countries.map { it.toString() },
        )
        is AddressPredictionsLoaded -> {
            // Without an adapter the predictions are dropped, and the early return still yields
            // Unit.
            val adapter = fragment.autocompleteHelper ?: return Unit
            // The cast is unchecked: a list of another element type passes here and fails only
            // when the adapter reads an entry.
            @Suppress("UNCHECKED_CAST")
            adapter.predictions = event.predictions as List<Predictions>
            // The adapter is told the whole data set changed, so every row is bound again.
            adapter.notifyDataSetChanged()
            val input = binding.fragmentAddressAutoCompletionAddressInput
            // The drop-down opens only for a non-empty list and while the input is attached to a
            // window. An input that is not yet attached has a null windowToken.
            if (event.predictions.isNotEmpty() && input.windowToken != null) input.showDropDown()
        }
        // A picked suggestion (or the address the host gave): the fields show it.
        is AddressFields -> {
            // Passing false to setText on the autocomplete input skips filtering, so placing the
            // picked address does not filter the suggestions against it.
            binding.fragmentAddressAutoCompletionAddressInput.setText(event.addressLine, false)
            binding.fragmentAddressAutoCompletionAdditionalInformationInput.setText(event.additionalInformation)
            binding.fragmentAddressAutoCompletionPostalCodeInput.setText(event.postalCode)
            binding.fragmentAddressAutoCompletionCityInput.setText(event.city)
            // Position 0 is the hint entry, so the first country is position 1, and countryIndex 0
            // shows no country chosen.
            binding.fragmentAddressAutoCompletionCountrySpinner.setSelection(event.countryIndex)
        }
        // The form's address after each edit, for a host that listens (ProfileAccountAddressInformationFragment).
        is app.ui.event.SendUpdateAddressEvent -> {
            // The host listener is optional; when none is set, only the error messages below
            // change.
            fragment.addressListener?.invoke(event.address)
            // A field filled since the last check no longer shows its "Required field".
            val address = event.address
            // Errors are only hidden here, never shown; showing one is left to the per-field
            // events handled below.
            if (!address.addressLine1.isNullOrBlank()) binding.fragmentAddressAutoCompletionAddressInputErrorMessage.setVisible(false)
            if (!address.city.isNullOrBlank()) binding.fragmentAddressAutoCompletionCityErrorMessage.setVisible(false)
            if (!address.postalCode.isNullOrBlank()) binding.fragmentAddressAutoCompletionPostalCodeErrorMessage.setVisible(false)
            if (!address.country.isNullOrBlank()) binding.fragmentAddressAutoCompletionCountryErrorMessage.setVisible(false)
        }
        is DisplayLoadingFlag3 -> BaseFragment.setLoadingState(fragment, event.isLoading)
        is DisplayErrorMessage3 -> event.errorMessageId?.let { fragment.showMessage(it) }
        // AddressSearchViewModel.updateFieldErrors: one event per field, empty or filled.
        is FirstFieldEmpty, is FirstFieldFilled -> binding.fragmentAddressAutoCompletionAddressInputErrorMessage.setVisible(event is FirstFieldEmpty)
        is SecondFieldEmpty, is DismissSignal -> binding.fragmentAddressAutoCompletionCityErrorMessage.setVisible(event is SecondFieldEmpty)
        is ThirdFieldEmpty, is ResetFilterState -> binding.fragmentAddressAutoCompletionPostalCodeErrorMessage.setVisible(event is ThirdFieldEmpty)
        is FourthFieldEmpty, is ClearFilterState -> binding.fragmentAddressAutoCompletionCountryErrorMessage.setVisible(event is FourthFieldEmpty)
    }
    // The result is always Unit, whichever branch ran.
    return Unit
}

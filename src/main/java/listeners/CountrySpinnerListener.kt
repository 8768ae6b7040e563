// Written from its caller (AddressAutoCompletionFragment: `new CountrySpinnerListener(2, this)` on the country spinner): the
// spinner's position is the view model's country list shifted by one (AddressSearchViewModel.findCountryIndex); choosing a
// country stores its code in the address and posts the address.
package listeners

import android.view.View
import android.widget.AdapterView
import app.ui.event.SendUpdateAddressEvent
import app.ui3.AddressAutoCompletionFragment

/**
 * Spinner listener that keeps the address view model's country in step with the spinner. It posts
 * an address update only when the chosen country differs from the stored one.
 */
class CountrySpinnerListener(private val kind: Int, private val fragment: AddressAutoCompletionFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val viewModel = fragment.createViewModel()
        // Position 0, or an entry that is not a Locale, gives null, which clears the address's
        // country; position 3, for example, reads list entry 2.
        val country = (viewModel.countries.getOrNull(position - 1) as? java.util.Locale)?.country
        if (country != viewModel.address.country) {
            viewModel.address = viewModel.address.copy(country = country)
            viewModel.addressState.value = SendUpdateAddressEvent(viewModel.address)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

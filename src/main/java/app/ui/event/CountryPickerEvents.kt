// Written from its caller (b_2 kind 24, the country picker's events): loading shown/hidden, and the country list loaded.
package app.ui.event

import app.domain.CountryCallingCode

/**
 * Sealed, so a when over CountryPickerEvent can cover exactly these two cases with no else branch.
 */
sealed class CountryPickerEvent
data class CountryLoadingChanged(val isLoading: Boolean) : CountryPickerEvent()
data class CountriesLoaded(val countries: List<CountryCallingCode>) : CountryPickerEvent()

// Written from its caller (SearchFragment.onViewCreated launches it in the view model's scope): loads the country calling
// codes and posts the picker's events on the view model's state (loading on, the list, loading off).
package app.viewmodel

import app.domain.CountryCallingCode
import app.ui.event.CountriesLoaded
import app.ui.event.CountryLoadingChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.Continuation

internal class RefreshCoroutine(
    private val viewModel: CountriesViewModel, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.state.setValue(CountryLoadingChanged(true))
        val countries = viewModel.fetchCountries.fetchCountryCodes().firstOrNull { it != null } as? List<*>
        viewModel.state.setValue(CountriesLoaded(countries.orEmpty().filterIsInstance<CountryCallingCode>()))
        viewModel.state.setValue(CountryLoadingChanged(false))
    }
}

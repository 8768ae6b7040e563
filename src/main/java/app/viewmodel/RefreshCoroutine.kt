// Written from its caller (SearchFragment.onViewCreated launches it in the view model's scope): loads the country calling
// codes and posts the picker's events on the view model's state (loading on, loading off, the list). The codes come named
// in the view model's language and sorted by name (CountryCodeUseCase.fetchCountryCodesByQuery, whose query is the language).
package app.viewmodel

import app.domain.CountryCallingCode
import app.ui.event.CountriesLoaded
import app.ui.event.CountryLoadingChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.Continuation

/**
 * One-shot coroutine body for the country picker. On state it posts loading on, reads the codes
 * for the view model's locale language on the IO dispatcher, and then posts loading off followed
 * by the list, in that fixed order.
 */
internal class RefreshCoroutine(
    private val viewModel: CountriesViewModel, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.state.setValue(CountryLoadingChanged(true))
        // Read off the main thread (an asset file). The list is posted last: the dialog's observer is active only from
        // onStart, and one that becomes active later gets just the latest value, which must be the list.
        val countries = withContext(Dispatchers.IO) {
            // The read waits for the first non-null emission. A flow that ends without one, or a
            // value that is not a List, gives null, which is posted below as an empty list.
            viewModel.fetchCountries.fetchCountryCodesByQuery(viewModel.locale.language).firstOrNull { it != null } as? List<*>
        }
        viewModel.state.setValue(CountryLoadingChanged(false))
        // Elements that are not CountryCallingCode are dropped rather than failing a cast.
        viewModel.state.setValue(CountriesLoaded(countries.orEmpty().filterIsInstance<CountryCallingCode>()))
    }
}

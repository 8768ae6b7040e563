// Written from their callers (AddressAutoCompletionFragment: `new ObserveStreamCoroutine(viewModel, null)` when its view is made;
// app/ui3/AddressFieldWatcher: `new DefaultCoordinatesCoroutine(viewModel, text, null)` from the third typed character on),
// launched in the view model's scope.
package app.viewmodel

import address.prediction.PredictionMapperKt
import app.ui.event.AddressPredictionsLoaded
import app.ui.event.SetUpCountries
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.coroutines.Continuation

/** The country list of the form: every ISO country, by its name in the device language; the spinner shows them after "none". */
class ObserveStreamCoroutine(
    private val viewModel: AddressSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val countries = Locale.getISOCountries().map { Locale("", it) }.sortedBy { it.getDisplayCountry(viewModel.locale) }
        viewModel.countries = countries
        viewModel.addressState.value = SetUpCountries(ArrayList(countries.map { it.getDisplayCountry(viewModel.locale) }))
    }
}

/** The address suggestions for [query] near the last known location (geocoding, GET geocoding/v5/mapbox.places/{query}.json). */
class DefaultCoordinatesCoroutine(
    private val viewModel: AddressSearchViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val location = viewModel.location
        val proximity = "${location.longitude},${location.latitude}"
        val predictions = runCatching {
            val api = viewModel.fetchSearchAddressComponent.vehicleRepository.remoteSource.api
            val response = api.searchAddress(query, proximity)
            response.body()?.let { PredictionMapperKt.toSearchPlaces(it).predictions }
        }.getOrNull()
        viewModel.addressState.value = AddressPredictionsLoaded(predictions?.filterNotNull() ?: emptyList())
    }
}

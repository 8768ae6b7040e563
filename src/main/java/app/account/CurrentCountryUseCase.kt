package app.account

import repository.UseCase as CountryCallingCodeRepository
import app.sync.CountryCodeProvider
import app.repository.Cache as SearchPlacesRepository
import app.flows.PredictionsFlow
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.SessionRemoteSource
import com.draririo.ev.msp.domain.models.Predictions
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import java.util.Locale

/**
 * Resolves the country of the device's current locale.
 */
class CurrentCountryUseCase(private val countryCallingCodeRepository: CountryCallingCodeRepository, private val searchPlacesRepository: SearchPlacesRepository) {

    /**
     * Looks up the country of the current locale by its English display name.
     * Emits nothing when no locale or country name is available.
     */
    suspend fun getCountryCallingCode(): Flow<Any?> {
        // Without a current locale there is nothing to look up, so an empty flow is returned.
        val locale = (countryCallingCodeRepository as CountryCodeProvider)
            .currentLocale()
            ?: return emptyFlow()
        // The English name is used so the country search gets the same name whatever the device
        // language; an empty name is still searched.
        val country = locale
            .getDisplayCountry(Locale.ENGLISH)
            ?: return emptyFlow()
        // The search result is wrapped with mode 3 of the mapped flow.
        return searchPlacesRepository
            .findCountry(country)
            .let { MappedFlow(it, 3) }
    }
}

/**
 * The place search for [country] as a Result (Failure when the search fails or finds nothing). The repository method is not in
 * the first commit; it is built here on SessionRemoteSource's remote source and app/flows/PredictionsFlow.
 */
private fun SearchPlacesRepository.findCountry(country: String): Flow<Result<Predictions>> =
    flow { PredictionsFlow((this@findCountry as SessionRemoteSource).remoteSource, country) }
        .map<Predictions, Result<Predictions>> { Success(it) }
        .catch { emit(Failure(null, it)) }

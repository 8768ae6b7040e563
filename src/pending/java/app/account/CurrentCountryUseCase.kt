package app.account

import app.repository.CountryCallingCodeRepository
import app.repository.SearchPlacesRepository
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
        val locale = countryCallingCodeRepository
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

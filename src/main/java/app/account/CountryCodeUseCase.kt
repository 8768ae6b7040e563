/*
 * Exposes the country calling-code list as flows, either whole or filtered by a query. Both
 * methods start from the private fetchCountryCodes extension, which casts the calling-code
 * repository to CountryCodeProvider and loads through CountryCodesLoader. fetchCountryCodes
 * unwraps each result, while fetchCountryCodesByQuery hands each result to CountryDialCodeLambda
 * through flatMapResult.
 */
package app.account

import repository.UseCase as CountryCallingCodeRepository
import app.sync.CountryCodeProvider
import app.sync.CountryCodesLoader
import app.repository.PaymentMeansRepository
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class CountryCodeUseCase(
    @JvmField val repository: PaymentMeansRepository,
    private val countryCodeRepository: CountryCallingCodeRepository,
) {

    /**
     * A Success yields its data and a value that is already a List passes through; anything else,
     * a Failure included, becomes null.
     */
    suspend fun fetchCountryCodes() =
        countryCodeRepository.fetchCountryCodes().map { result -> (result as? Success<*>)?.data ?: result as? List<*> }

    suspend fun fetchCountryCodesByQuery(query: String): Flow<*> {
        // CountryDialCodeLambda receives this use case and the query, and the last argument is
        // passed as null.
        return countryCodeRepository.fetchCountryCodes()
            .flatMapResult(CountryDialCodeLambda(this, query, null))
    }
}

/** The calling codes of the country list (the repository is the CountryCodeProvider; its loader reads the asset). */
private suspend fun CountryCallingCodeRepository.fetchCountryCodes() = CountryCodesLoader(this as CountryCodeProvider).load()

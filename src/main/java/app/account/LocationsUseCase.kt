/*
 * Builds location flows from the fetched user information, either filtered by given charge tag
 * keys or through a preferences check that gets this use case.
 */
package app.account

import app.repository.AccountRepository
import com.draririo.ev.msp.domain.models.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

class LocationsUseCase(
    private val repository: AccountRepository,
    val getLocations: ChargingLocationsUseCase
) {

    /**
     * The generic cast to List<Location> is unchecked, so the element types are not checked here.
     */
    suspend fun getLocationsFor(chargeTagKeys: List<Any>): Flow<Any?> = repository
        .fetchUserInformation()
        .flatMapResult(LocationFilterFunction(chargeTagKeys as List<Location>, null))

    suspend fun getAllLocations(): Flow<Any?> = repository.fetchUserInformation()
        .flatMapConcat(UserPreferencesCheck(this)::invoke)
}

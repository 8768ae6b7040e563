// Written from its callers (app/viewmodel/LoadDataCoroutine, the location details screen's first load): the names that
// loader gives to AccountViewModel2's members and helpers, handed on to them.
package app.viewmodel

import app.account.UserContractUseCase
import app.account.RepositoryHolder
import app.main.SingleLiveEvent
import kotlinx.coroutines.flow.map

/** The screen's one-shot events (loading, reservation settings, the location). */
val AccountViewModel2.accountEvents: SingleLiveEvent<Any?> @Suppress("UNCHECKED_CAST") get() = eventQueue as SingleLiveEvent<Any?>

/** The user's contracts: whether one is active (the user holds a badge). */
val AccountViewModel2.getUserInfo: UserContractUseCase get() = isUserSubscribed

/**
 * Forwards straight to getCurrentUserAccount, so the loader's fetch and the use case's own method
 * return the same thing.
 */
suspend fun UserContractUseCase.fetch() = getCurrentUserAccount()

/** The reservation settings (references/common/config/reservation). */
val AccountViewModel2.fetchReferences: RepositoryHolder get() = updateReferenceReservation

/** Combines the contracts and the reservation settings into ReservationSettingsLoaded (kind 0). */
typealias AccountDataCombiner = ReservationLambda

/** Kind 2: once the settings are shown, loads the location, station or EVSE the screen was opened for. */
typealias AccountStateCollector = PaymentEventCollector

/** FetchLocationsCoroutine logs through the use case's slf4j logger. */
fun org.slf4j.Logger.log(message: String) = info(message)

/**
 * The user's bookmarks equal to the location id (PaymentMeansRepositoryUseCase.fetchPaymentMeansFor) as the
 * Success(Boolean) that ReservationLambda kind 1 reads: whether the location is a favourite.
 */
fun kotlinx.coroutines.flow.Flow<Any?>.isFavorite(): kotlinx.coroutines.flow.Flow<Any?> = map { result ->
    if (result is app.result.Success<*>) app.result.Success((result.value as? Collection<*>)?.isNotEmpty() == true) else result
}

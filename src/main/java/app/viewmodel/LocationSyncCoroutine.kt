/*
 * Collects payment means for the location's id and emits each value to delegate wrapped in
 * Success.
 */
package app.viewmodel

import app.result.Success
import com.draririo.ev.msp.domain.models.Location

internal suspend fun FavoriteViewModel.locationSyncCoroutine(location: Location) {
    manageFavorite.fetchPaymentMeansFor(location.id).collect {
        delegate.emit(Success(it))
    }
}

/*
 * Collects payment means for a name and emits each value as Success.
 */
package app.viewmodel

import app.result.Success

internal suspend fun FavoriteViewModel.fetchByNameCoroutine(name: String) {
    manageFavorite.fetchPaymentMeansForUser(name).collect {
        delegate.emit(Success(it))
    }
}

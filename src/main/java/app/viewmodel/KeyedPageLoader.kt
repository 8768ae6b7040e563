/*
 * Marks favorites as loading, then fetches the payment means for key and collects them with a
 * StateFlowCollector in mode 17.
 */
package app.viewmodel

import app.viewmodel.flow.StateFlowCollector
import app.ui.event.FavoritesLoading

class KeyedPageLoader(
    private val owner: FavoritesViewModel,
    private val key: String
) {
    suspend fun execute() {
        owner.pending.value = FavoritesLoading(true)
        owner.manageFavorite.fetchPaymentMeansForUser(key).collect(StateFlowCollector(owner, 17, key))
    }
}

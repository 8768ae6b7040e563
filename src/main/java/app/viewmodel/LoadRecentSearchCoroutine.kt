/*
 * Restores the map's recent searches. It first clears the recent favourites event, then reads the
 * RECENT_SEARCH entry from shared preferences and decodes it as a JSON list of Predictions. It
 * keeps only the entries that have a placeId and hands the list, wrapped in a one-value Success
 * flow, to PaymentInfoCollector.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.Predictions
import app.result.Success
import app.sync.UserCacheStore
import app.ui.event.UpdateRecentFavorites
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

internal class LoadRecentSearchCoroutine(
    private val viewModel: ChargingMapViewModel,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        // The first commit passes true here; UpdateRecentFavorites takes the list, so the recent favourites start empty.
        this.viewModel.events.setValue(UpdateRecentFavorites(emptyList<Any>()))
        val userCache = this.viewModel.fetchRecentSearches.repository as UserCacheStore
        val preferences = userCache.preferences
        val result =
            try {
                val predictionsJson = preferences.sharedPreferences.getString("RECENT_SEARCH", null)
                val decodedList: List<Predictions> =
                    if (predictionsJson == null || predictionsJson.length == 0) {
                        emptyList()
                    } else {
                        val decoder = userCache.json
                        decoder.decodeFromString(ListSerializer(Predictions.`$serializer`.INSTANCE as KSerializer<Predictions>), predictionsJson)
                    }

                // Example: three stored predictions, one of which has a null placeId, lead to a
                // Success holding two.
                val filtered = decodedList.filter { it.placeId != null }
                flowOf(Success(filtered))
            } catch (e: Exception) {
                // A stored entry that can't be read is dropped
                preferences.remove("RECENT_SEARCH")
                // A decode failure still emits Success with an empty list, so the collector never
                // gets a Failure from this path.
                flowOf(Success(emptyList<Predictions>()))
            }

        result.collect(PaymentInfoCollector(this.viewModel, 2))
    }
}

package app.viewmodel

import com.draririo.ev.msp.domain.models.Predictions
import app.result.ResultSuccess
import app.sync.UserCacheStore
import app.ui.event.UpdateRecentFavorites
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.decodeFromString

/**
 * Coroutine body that loads recent map searches stored as JSON in shared preferences.
 */
internal class LoadRecentSearchCoroutine(
    private val viewModel: ChargingMapViewModel,
) : suspend CoroutineScope.() -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        this.viewModel.mapEvents.setValue(UpdateRecentFavorites(true))
        val userCache = this.viewModel.getRecentSearches.repository as UserCacheStore
        val preferences = userCache.preferences
        val result =
            try {
                val predictionsJson = preferences.sharedPreferences.getString("RECENT_SEARCH", null)
                val decodedList: List<Predictions> =
                    if (predictionsJson == null || predictionsJson.length == 0) {
                        emptyList()
                    } else {
                        val decoder = userCache.json
                        decoder.decodeFromString<List<Predictions>>(predictionsJson)
                    }

                // Entries without a placeId are dropped.
                val filtered = decodedList.filter { it.placeId != null }
                flowOf(ResultSuccess(filtered))
            } catch (e: Exception) {
                // A stored entry that can't be read is dropped
                preferences.remove("RECENT_SEARCH")
                flowOf(ResultSuccess(emptyList<Predictions>()))
            }

        result.collect(ChargingMapCollector(this.viewModel, 2))
    }
}

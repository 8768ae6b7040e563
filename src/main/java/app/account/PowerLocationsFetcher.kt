package app.account

import app.sync.SettingsUpdater
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PowerLocationsFetcher(
        private val repository: SettingsUpdater
) {
    private val logger: Logger = LoggerFactory.getLogger(PowerLocationsFetcher::class.java.simpleName)

    /**
     * mapLatest cancels the transform still running for an older power list when a newer one
     * arrives, so only the latest result is emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun fetchPowers(): Flow<*> {
        logger.debug("Fetching powers of locations.")

        return repository.fetchLocationPowers()
                // (PowerListTransform exists nowhere: the result is passed on as it is.)
                .mapLatest { it }
    }
}

// Written from its caller (fetchPowers: repository.fetchLocationPowers() on app.sync.SettingsUpdater, which holds the charging remote source):
// the charging powers the map filter offers (GET infra/powers, app/flows/ListFetchFlow.kt) in the saved language; Success(list) or one Failure.
@Suppress("UNCHECKED_CAST")
private fun SettingsUpdater.fetchLocationPowers(): Flow<app.result.Result<List<Int>>> {
    val language = ((userInformationRepository as app.sync.UserCacheStore).defaultLanguage as Flow<Any?>)
    return app.sync.catchAsFailure(language.flatMapConcat { saved ->
        val key = ((saved as? app.result.Success<*>)?.value as? String) ?: "en-GB"
        kotlinx.coroutines.flow.flow<List<Int>> { app.flows.listFetchFlow(this, remoteSource, key) }.map { app.result.Success(it) }
    }) as Flow<app.result.Result<List<Int>>>
}

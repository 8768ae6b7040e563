package app.account

import app.sync.SettingsUpdater
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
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
                .mapLatest(PowerListTransform(2, null))
    }
}

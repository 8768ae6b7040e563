/*
 * Loads locations through LocationsLoad in the caller's language and wraps each emitted list in a
 * result, with any exception emitted as a Failure.
 */
package app.sync

import app.flows.LocationsLoad
import app.result.Failure
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.Location
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch

class ServiceOptionsLoader(
    private val repository: SettingsUpdater,
    private val showBranchId: Boolean,
    private val showPayoutConfig: Boolean,
    private val locationOptions: List<String>
) {
    /**
     * Only a Success with a non-null value supplies the language; a null value or any other result
     * falls back to en-GB.
     */
    suspend fun load(languageResult: Result<String>) =
        flow<ArrayList<Location>> { LocationsLoad(this,
                repository.remoteSource,
                when (languageResult) {
                    is Success -> languageResult.value ?: "en-GB"
                    else -> "en-GB"
                },
                showBranchId,
                showPayoutConfig,
                locationOptions
            ) }
            .wrapResults { it }
            .catch { emit(Failure(null, it)) }
}

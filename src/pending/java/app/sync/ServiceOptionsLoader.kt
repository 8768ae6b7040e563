package app.sync

import app.result.Result
import kotlinx.coroutines.flow.catch

class ServiceOptionsLoader(
    private val repository: SettingsUpdater,
    private val showBranchId: Boolean,
    private val showPayoutConfig: Boolean,
    private val locationOptions: List<AccountLocationOption>
) {
    /**
     * Language falls back to "en-GB" on a failed or null lookup. Upstream failures are emitted as
     * a final Result.Error, not thrown.
     */
    suspend fun load(languageResult: Result<String>) =
        repository.remoteSource
            .getLocations(
                when (languageResult) {
                    is Result.Success -> languageResult.value ?: "en-GB"
                    else -> "en-GB"
                },
                showBranchId,
                showPayoutConfig,
                locationOptions
            )
            .wrapResults { ServiceOptionsMapper.toTypedList(it.locations) }
            .catch { emit(Result.Error(it)) }
}

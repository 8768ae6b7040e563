/*
 * Emits the loading event, then builds a terms fetch on Dispatchers.IO from the use case's remote
 * source and collects its results into a StateCollector.
 */
package app.viewmodel

import app.sync.TermsFetchContinuation
import app.sync.TermsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearSession(private val viewModel: SettingsViewModel3) {
    suspend fun run() {
        viewModel.settings.emit(SettingsLoadingEvent(true))
        val usecase = viewModel.termsUseCase
        // The cast throws if the remote source is not a TermsRepository.
        val source = usecase.termsRemoteDataSource as TermsRepository
        val dataSource = source.let { source ->  withContext(Dispatchers.IO) { TermsFetchContinuation(source, null) } }
        dataSource.collect(StateCollector(viewModel, 11))
    }
}

package app.sync

import app.emsp.model.ActivationData
import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class SubmitBrowserInfoFlow(
    private val repository: AccountRepository,
    private val request: ActivationData
) {
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        // Browser info is fetched when invoke is called, not when the returned flow is collected.
        val info = repository.browserInfoRepository.getBrowserInfo()

        return repository.remoteSource.submitBrowserInfo(
            request = request.copy(
                tariff = request.tariff?.copy(
                    info = info
                )
            )
        )
            .onStart { emit(Loading) }
            .catch { emit(Failure(it)) }
    }
}

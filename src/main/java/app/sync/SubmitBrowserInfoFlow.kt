/*
 * Submits a bank card registration after merging the stored browser info into its activation data.
 * The flow emits Loading first, and an upstream error becomes a Failure item.
 */
package app.sync

import app.emsp.model.ActivationData
import app.emsp.model.BankCardRegistration
import app.flows.CardInformationFlow
import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class SubmitBrowserInfoFlow(
    private val repository: UserAccountRepositoryImpl,
    private val request: BankCardRegistration
) {
    suspend operator fun invoke(scope: CoroutineScope?): Flow<*> {
        // This cast runs at invoke time, before any flow exists, so if it fails the exception is
        // thrown to the caller rather than emitted as a Failure item.
        val info = (repository.browserInfoRepository as BrowserInfoStore).getBrowserInfo()

        val registered: Flow<Any?> = CardInformationFlow(
            repository.remoteSource as app.flows.AccountRepository,
            BankCardRegistration.copy(
                request, null, request.activationData?.let {
                    // This applies only when the request carries activation data; otherwise the
                    // copy receives null in that position and no browser info is attached.
                    ActivationData.copyWithBrowserInfo(it, info)
                }, null, 0x6f
            )
        ).asFlow()
        return registered
            .onStart { emit(Loading) }
            .catch { emit(Failure(null, it)) }
    }
}

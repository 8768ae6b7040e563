/*
 * Loads the account screen. It first posts a loading event so the UI shows progress during both
 * fetches. It then gets the user info flow and, on the IO dispatcher, the reference data flow. It
 * combines the two through AccountDataCombiner and hands each combined value to
 * AccountStateCollector.
 */
package app.viewmodel

import app.sync.ClearLocale
import app.sync.ReferenceReservationRepository
import app.ui.event.SetLoadingState as FileEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadDataCoroutine(
    private val viewModel: AccountViewModel2,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: AccountViewModel2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    public override suspend fun invoke(p1: CoroutineScope) {
        this.viewModel.accountEvents.setValue(FileEvent(true))
        val fetchUserInfo = this.viewModel.getUserInfo.fetch()
        val referenceRepo = this.viewModel.fetchReferences.repository as ReferenceReservationRepository
        // withContext runs the ClearLocale block on Dispatchers.IO and resumes here with its
        // result only after that block finishes.
        val references = withContext(Dispatchers.IO, ClearLocale(referenceRepo, null))
        // Combines the user info with the reference data before collecting
        val fetchEvses = combine(fetchUserInfo, references, AccountDataCombiner(this.viewModel, null, 0) as suspend (Any?, Any?) -> Unit)
        // combine first emits once both flows have emitted at least once, and emits again whenever
        // either of them emits.
        fetchEvses.collect(AccountStateCollector(this.viewModel, 2))
    }
}

/*
 * Runs SuspendUserFetch for the product on the IO dispatcher to build the flow. The flow is then
 * collected in the caller's context into FavoriteCollector case 1, so only the withContext block
 * moves off the caller's dispatcher.
 */
package app.viewmodel

import app.account.SuspendUserFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FetchPaymentCoroutine(
    private val viewModel: MandateViewModel,
    private val productId: String
) {
    suspend fun run() {
        val userFetch = viewModel.saveMandateInformation
        val flow: Flow<Any?> =
            withContext(
                Dispatchers.IO,
                SuspendUserFetch(userFetch, productId)
            )
        flow.collect(FavoriteCollector(viewModel, 1))
    }
}

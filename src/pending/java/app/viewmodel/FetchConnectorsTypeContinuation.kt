/*
 * Fetches connector types and hands each result to ConnectorsCollector, which also loads powers
 * afterwards.
 */
package app.viewmodel

class FetchConnectorsTypeContinuation(private val viewModel: ChargingViewModel) {
    suspend fun run() {
        viewModel.fetchConnectorsType.getDataResult().collect(
            ConnectorsCollector(
                viewModel
            )
        )
    }
}

/*
 * Turns the connector type result into UI events on the view model's pending stream, then loads
 * powers, and finally refreshes the filter and ends its loading state.
 */
package app.viewmodel

import app.charging.uimodel.ConnectorUiModel
import app.domain.ConnectorType
import app.result.Result
import app.ui.event.DisplayConnectorTypes
import app.ui.event.DisplayErrorMessageText
import app.ui.event.UpdateFilterLoading
import app.ui.event.UpdateFilterValueState
import kotlinx.coroutines.flow.FlowCollector

class ConnectorsCollector(private val viewModel: ChargingViewModel) :
    FlowCollector<Result<List<ConnectorType>>> {
    override suspend fun emit(value: Result<List<ConnectorType>>) {
        collectConnectors(value)
    }

    suspend fun collectConnectors(value: Result<List<ConnectorType>>) {
        when (val result = value) {
            is Result.Success -> {
                // Only each type's code is carried into the UI model.
                val connectors = result.value.map {
                        ConnectorUiModel(
                            it.code
                        )
                    }

                viewModel.pending.postValue(DisplayConnectorTypes(connectors))
            }
            is Result.Failure ->
                viewModel.pending.postValue(
                    DisplayErrorMessageText(
                        viewModel.handlingErrorsServer.toMessageResId(result.error)
                    )
                )
        }

        // Runs after either branch and is collected to completion, so the filter value and
        // loading-off events below are posted only once powers have been handled.
        viewModel.fetchPowers.fetchPowers().collect(ConnectorsFlowCollector(viewModel, 0))
        viewModel.pending.postValue(UpdateFilterValueState(viewModel.chargingLocationFilter))
        viewModel.pending.postValue(UpdateFilterLoading(isLoading = false))
    }
}

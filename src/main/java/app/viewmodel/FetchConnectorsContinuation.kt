/*
 * Shows the loading indicator, then sends the business validation email request for this
 * connector, location and plug type, and feeds each result to ResultCollector2 with the value 3.
 */
package app.viewmodel

import app.ui.event.DisplayLoadingIndicator

class FetchConnectorsContinuation(private val viewModel: EmployerHostingViewModel, private val connectorId: String, private val locationId: String, private val plugType: String) {
    suspend fun run() {
        viewModel.resultLiveData.postValue(DisplayLoadingIndicator(true))
        viewModel.employerHostingUseCase.sendBusinessValidationEmail(connectorId, locationId, plugType).collect(
            ResultCollector2(viewModel, 3)
        )
    }
}

package app.viewmodel

import app.ui.event.DisplayLoadingIndicator

class FetchConnectorsContinuation(private val viewModel: EmployerHostingViewModel, private val connectorId: String, private val locationId: String, private val plugType: String) {
    suspend fun run() {
        // Shows the loader before the form submission; the collector receives each emitted result.
        viewModel.pending.postValue(DisplayLoadingIndicator(true))
        viewModel.employerHostingUseCase.submitForm(connectorId, locationId, plugType).collect(
            EmployerHostingCollector(viewModel, 3)
        )
    }
}

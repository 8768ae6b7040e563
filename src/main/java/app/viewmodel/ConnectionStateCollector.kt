/*
 * Marks product events as loading, then collects the account use case's session flow, passing each
 * emitted value to the view model.
 */
package app.viewmodel

import app.ui.event.LoadingEvent4
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun collectConnectionState(viewModel: ServiceProductViewModel): Unit {
    viewModel.productEvents.value = LoadingEvent4(isLoading = true)
    val response = viewModel.accountUseCase.loadSession()
    response.collect { response -> viewModel.handleResponse(response) }
}

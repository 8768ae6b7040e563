package app.viewmodel

import app.ui.event.LoadingEvent4
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Loading is emitted first; handleResponse receives every session result that follows.
 */
suspend fun collectConnectionState(viewModel: ServiceProductViewModel): Unit {
    viewModel.productEvents.tryEmit(LoadingEvent4(isLoading = true))
    val response: Flow<Result<ServiceProduct>> = viewModel.accountUseCase.requestSession()
    response.collect { response: Result<ServiceProduct> -> viewModel.handleResponse(response) }
}

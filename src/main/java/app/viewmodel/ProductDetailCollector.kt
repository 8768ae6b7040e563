package app.viewmodel

// The station / EVSE fetched (the names are those of the first commit's version of this loader).
import app.domain.Evse as PaymentMean
import app.result.Result
import app.sync.SettingsUpdater as ChargingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun collectProductDetail(viewModel: AccountViewModel2, productId: String): Unit {
    val repository: ChargingRepository = viewModel.fetchEvse.repository
    // Only building the flow runs on IO; handleProductDetail still runs in the collecting context.
    val response: Flow<Result<PaymentMean>> = withContext(Dispatchers.IO) { repository.fetchProductDetail(productId) }
    response.collect { result: Result<PaymentMean> -> viewModel.handleProductDetail(result) }
}

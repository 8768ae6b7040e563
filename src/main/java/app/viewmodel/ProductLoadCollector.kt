package app.viewmodel

// The station / EVSE fetched (the names are those of the first commit's version of this loader).
import app.domain.ChargingStation as PaymentMean
import app.result.Result
import app.sync.SettingsUpdater as ChargingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Each emitted payment-mean result is forwarded as is to the view model.
 */
suspend fun loadProduct(viewModel: AccountViewModel2, productId: String): Unit {
    val repository: ChargingRepository = viewModel.fetchEvse.repository
    // Only obtaining the flow runs on the IO dispatcher; collection continues in the caller's
    // context, so handleResult runs there.
    val response: Flow<Result<PaymentMean>> = withContext(Dispatchers.IO) { repository.fetchPaymentMeans(productId) }
    response.collect { result: Result<PaymentMean> -> viewModel.handleResult(result) }
}

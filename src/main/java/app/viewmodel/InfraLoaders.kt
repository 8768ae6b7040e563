// Written from their callers (app/viewmodel/SyncSessionCoroutine launches `new ProductLoadCollector(vm, emi3, null)` and
// `new ProductDetailCollector(vm, emi3, null)`; ProductLoadCollector.kt / ProductDetailCollector.kt read
// `fetchEvse.repository.fetchPaymentMeans(emi3)` / `fetchProductDetail(emi3)` and hand each result to the view model):
// the scanned charging station (GET infra/charging-station?emi3) and EVSE (GET infra/evse?emi3) of the location details screen.
package app.viewmodel

import app.result.Result
import app.sync.SettingsUpdater
import app.sync.catchAsFailure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

class ProductLoadCollector(
    private val viewModel: AccountViewModel2,
    private val emi3: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The class only stores the view model and emi3, so that the station load can be launched as a
     * CoroutineScope block. invoke hands straight over to loadProduct.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadProduct(viewModel, emi3)
}

class ProductDetailCollector(
    private val viewModel: AccountViewModel2,
    private val emi3: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This is the same pattern for the EVSE: invoke hands over to collectProductDetail with the
     * stored arguments.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectProductDetail(viewModel, emi3)
}

/** One charging station by its emi3 id: Success(ChargingStation) or Failure. */
@Suppress("UNCHECKED_CAST")
fun SettingsUpdater.fetchPaymentMeans(emi3: String): Flow<Result<app.domain.ChargingStation>> = catchAsFailure(flow {
    // The API call and the mapping run inside the same flow block, so catchAsFailure wraps both
    // steps, not only the network call.
    val model = RecoveringInvoker.runWithRecovery { remoteSource.api.getChargingStation(emi3) }
    // On success the flow emits exactly one Success and completes. It emits no Loading state.
    emit(app.result.Success(remoteSource.chargingStationModelMapper.mapChargingStation(model)))
}) as Flow<Result<app.domain.ChargingStation>>

/** One EVSE by its emi3 id: Success(Evse) or Failure. */
@Suppress("UNCHECKED_CAST")
fun SettingsUpdater.fetchProductDetail(emi3: String): Flow<Result<app.domain.Evse>> = catchAsFailure(flow {
    // The EVSE request sends a fixed en-GB language tag along with emi3. The tag is not taken from
    // the device locale.
    val model = RecoveringInvoker.runWithRecovery { remoteSource.api.getEvse("en-GB", emi3) }
    emit(app.result.Success(remoteSource.evseModelMapper.toEvse(model)))
}) as Flow<Result<app.domain.Evse>>

/** The station's result, as PaymentEventCollector kind 0 shows it. */
suspend fun AccountViewModel2.handleResult(result: Result<*>) = PaymentEventCollector(this, 0).emit(result)

/** The EVSE's result, as PaymentEventCollector kind 1 shows it. */
suspend fun AccountViewModel2.handleProductDetail(result: Result<*>) = PaymentEventCollector(this, 1).emit(result)

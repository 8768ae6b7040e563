package app.sync

import domain.OrderRepositoryContract
import app.domain.UpdateOrder
import app.domain.VoucherCheck
import app.flows.OrderRepository
import app.flows.RegistrationCardFlow2
import app.flows.VoucherCheckFlow
import app.flows.orderFetchFlow
import app.repository.Analytics
import app.repository.PurchaseRepository
import app.result.Failure
import app.result.Success
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ChargeTransactionRepository(
    val remoteDataSource: OrderRepositoryContract,
    val browserInfoRepository: Analytics
) : PurchaseRepository {
    /**
     * The cast runs when this is called, before the flow exists, so a non-OrderRepository source
     * throws instead of emitting Result.Error.
     */
    suspend fun fetchAccount(voucherCheck: VoucherCheck) =
        (remoteDataSource as OrderRepository)
            .let { flow { VoucherCheckFlow(it, voucherCheck)(this) } }
            .map { it.toResult() }
            .catch { emit(Failure(error = it)) }

    /**
     * Same cast rule as fetchAccount; flow failures end in one Result.Error.
     */
    suspend fun updateAccount(
        purchaseOrderId: String,
        userActionRequest: UpdateOrder
    ) =
        (remoteDataSource as OrderRepository)
            .let { RegistrationCardFlow2(it,
                purchaseOrderId,
                userActionRequest
            )() }
            .map { it.toResult() }
            .catch { emit(Failure(error = it)) }

    /** The purchase order [orderId] as the backend has it now (written for PurchaseRepository: GET the order, mapped). */
    override suspend fun fetchTransaction(orderId: String): Flow<Result<*>> =
        (remoteDataSource as OrderRepository)
            .orderFetchFlow(orderId)
            .map { it.toResult() }
            .catch { emit(Failure(error = it)) }

    /** The charges in progress of the account [accountId] (GET account/{id}/current), mapped (written for PurchaseRepository). */
    override suspend fun fetchInProgressTransactions(accountId: String): Flow<Result<*>> =
        app.flows.FetchChargeTransactions(remoteDataSource as OrderRepository, accountId)()
            .map { Success(it) as Result<*> }
            .catch { emit(Failure(error = it)) }

    /** The charge of the order [orderId] (GET purchases/{orderId}/transaction) as a list of one (written for PurchaseRepository);
     *  a failure is mapped as mapError29 does (409, the charge has not started yet: ConflictReason; 404: NotFoundReason). */
    override suspend fun fetchSpecificTransaction(orderId: String): Flow<Result<*>> = flow<Result<Any?>> {
        val model = unnamed.RecoveringInvoker.runWithRecovery { app.flows.StringRequestFlow(remoteDataSource as OrderRepository, orderId)() }
        // Mapped as the first commit's app/flows/ChargeTransactionFlow.kt does (sale channel unknown, consumption in kWh).
        emit(Success(listOf(com.draririo.ev.msp.domain.models.ChargeTransaction(
            model.id ?: throw NullPointerException("PurchaseTransactionModel id should not be null"), orderId, model.locationName,
            model.duration, model.consumption?.let { (it / 1000).toFloat() }, com.draririo.ev.msp.domain.models.SaleChannel.UNKNOWN,
            model.transactionStatus?.let { app.mapper.TransactionStatusMapper.toDomainStatus(it) },
            model.startDate?.let { app.json.DateFormatter.format(it, "yyyy-MM-dd'T'HH:mm:ss.SS'Z'", "dd/MM/yyyy - HH:mm", null) },
            model.valorization?.taxedPrice?.toFloat(), model.valorization?.currency,
        ))))
    }.catch { mapError29(it) }

    /** The reservation of the order [orderId] (GET purchases/{orderId}/reservation), written for PurchaseRepository: its duration is
     *  the seconds elapsed since it started; the minutes left and the share of the reserved time left come from the reserved
     *  duration the backend gives ("HH:mm:ss") less that elapsed time (the remaining-time mapping refines them with the
     *  cached maximum reservation duration when there is one). */
    override suspend fun fetchReservationItem(orderId: String): Flow<Result<*>> = flow<Result<*>> {
        val model = unnamed.RecoveringInvoker.runWithRecovery { (remoteDataSource as OrderRepository).api.getReservation(orderId) }
        val reserved = model.duration?.split(":")?.mapNotNull { it.toLongOrNull() }?.takeIf { it.size == 3 }
            ?.let { (h, m, s) -> h * 3600 + m * 60 + s } ?: 0L
        val elapsed = model.startDate?.let { runCatching { java.time.Instant.parse(it) }.getOrNull() }
            ?.let { java.time.Duration.between(it, java.time.Instant.now()).seconds.coerceAtLeast(0) } ?: 0L
        val left = (reserved - elapsed).coerceAtLeast(0)
        emit(Success(app.domain.ReservationTransaction2(
            model.id, model.startDate, model.locationName, model.evseName, model.locationId, elapsed,
            model.transactionStatus?.let { app.mapper.TransactionStatusMapper.toDomainStatus(it) },
            java.util.concurrent.TimeUnit.SECONDS.toMinutes(left), if (reserved > 0) (left * 100 / reserved).toInt() else 0,
        )))
    }.catch { emit(Failure(error = it)) }

    /** Stops the charge of the order [orderId] (the charge monitoring's stop button): an anonymous charge with its verification [code] (PUT
     *  purchases/{id}/pay-as-you-go/terminate?code, app/flows/ValueLookupCall), the signed-in driver's without (PUT
     *  purchases/{id}/terminate, app/flows/CodeCheckFlow). Success(true) once the backend took it, or one Failure. */
    suspend fun stopCharge(orderId: String, code: String?): Flow<Result<*>> = flow<Result<*>> {
        val repository = remoteDataSource as OrderRepository
        if (code != null) {
            val response = app.flows.ValueLookupCall(repository, orderId, code)() as retrofit2.Response<*>
            if (!response.isSuccessful) throw retrofit2.HttpException(response)
        } else {
            flow<Boolean> { app.flows.CodeCheckFlow(repository, orderId)(this) }.collect { if (!it) throw IllegalStateException("charge not stopped") }
        }
        emit(Success(true))
    }.catch { emit(Failure(error = it)) }

    /** Cancels the reservation of the order [orderId] (the reservation sheet: PUT purchases/{id}/reservation/cancel, app/flows/FetchByKey), written
     *  from its caller (PurchaseViewModel.cancelReservation): Success(true) once the backend took it, or one Failure (its HTTP error). */
    suspend fun cancelReservation(orderId: String): Flow<Result<*>> = flow<Result<*>> {
        unnamed.RecoveringInvoker.runWithRecovery { app.flows.FetchByKey(remoteDataSource as OrderRepository, orderId)() }
        emit(Success(true))
    }.catch { emit(Failure(error = it)) }

    /** The order with the code [code] placed with the e-mail [email] (the search by e-mail and order code: GET purchases?code&email, app/flows/SubmitRequest), written
     *  from its caller (app/viewmodel/PendingSessionRefresher): Success(Order), or Failure (no such order: 404). */
    suspend fun refreshPendingSession(code: String, email: String): Flow<Result<*>> = flow<Result<*>> {
        val repository = remoteDataSource as OrderRepository
        val model = unnamed.RecoveringInvoker.runWithRecovery { app.flows.SubmitRequest(repository, email, code)() }
        emit(Success(repository.orderModelMapper.mapOrder(model)))
    }.catch { emit(Failure(error = it)) }

    /** The signed-in user's orders awaiting validation (GET purchases/status/validation; app/flows/OrderListFlow), written for PurchaseRepository. */
    override suspend fun delete(): Flow<Result<*>> =
        app.flows.OrderListFlow(remoteDataSource as OrderRepository)()
            .map { Success(it) as Result<*> }
            .catch { emit(Failure(error = it)) }
}

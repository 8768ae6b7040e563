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
}

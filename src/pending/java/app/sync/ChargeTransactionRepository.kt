package app.sync

import app.datasource.OrderRepositoryContract
import app.domain.UpdateOrder
import app.domain.VoucherCheck
import app.flows.OrderRepository
import app.repository.Analytics
import app.repository.PurchaseRepository
import app.result.Result
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class ChargeTransactionRepository(
    val remoteDataSource: OrderRepositoryContract,
    val browserInfoRepository: Analytics
) : PurchaseRepository {
    /**
     * The cast runs when this is called, before the flow exists, so a non-OrderRepository source
     * throws instead of emitting Result.Error.
     */
    override suspend fun fetchAccount(voucherCheck: VoucherCheck) =
        (remoteDataSource as OrderRepository)
            .voucherCheckFlow(voucherCheck)
            .map { it.toResult() }
            .catch { emit(Result.Error(it)) }

    /**
     * Same cast rule as fetchAccount; flow failures end in one Result.Error.
     */
    override suspend fun updateAccount(
        purchaseOrderId: String,
        userActionRequest: UpdateOrder
    ) =
        (remoteDataSource as OrderRepository)
            .registrationCardFlow(
                purchaseOrderId,
                userActionRequest
            )
            .map { it.toResult() }
            .catch { emit(Result.Error(it)) }
}

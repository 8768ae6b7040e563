/*
 * Fetches one purchase transaction by id and emits it once as a ChargeTransaction. The evseId is
 * always null and the sale channel is always UNKNOWN.
 */
package app.flows

import com.draririo.ev.msp.domain.models.ChargeTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun OrderRepository.ChargeTransactionFlow(
    transactionId: String
): Flow<ChargeTransaction> = flow {
    val purchaseTransactionModel = RecoveringInvoker.runWithRecovery(
        PurchaseTransactionFetchRequest(this@ChargeTransactionFlow, transactionId)
    )
    // A null id throws NullPointerException inside the flow, so nothing is emitted and the
    // collector gets the error. Other missing fields stay null. Consumption is divided by 1000, so
    // 12000 becomes 12. The startDate is reformatted from yyyy-MM-dd'T'HH:mm:ss.SS'Z' to
    // dd/MM/yyyy - HH:mm.
    emit(
        ChargeTransaction(
            purchaseTransactionModel.id
                ?: throw NullPointerException("PurchaseTransactionModel id should not be null"),
            evseId = null,
            chargingStationName = purchaseTransactionModel.locationName,
            duration = purchaseTransactionModel.duration,
            consumption = purchaseTransactionModel.consumption?.let { (it / 1000).toFloat() },
            saleChannel = SaleChannel.UNKNOWN,
            transactionStatus = purchaseTransactionModel.transactionStatus?.let {
                // The status is mapped only when present.
                transactionStatusModelMapper.toDomainStatus(it)
            },
            startDate = purchaseTransactionModel.startDate?.let { date ->
                DateFormatter.format(
                    date,
                    "yyyy-MM-dd'T'HH:mm:ss.SS'Z'",
                    "dd/MM/yyyy - HH:mm",
                    null
                )
            },
            totalAmountTTC = purchaseTransactionModel.valorization?.taxedPrice?.toFloat(),
            currency = purchaseTransactionModel.valorization?.currency
        )
    )
}

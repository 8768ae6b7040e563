/*
 * Fetches the account for a voucher check and reduces each result to a Boolean that is true only
 * for a Success.
 */
package app.account

import app.domain.VoucherCheck
import app.repository.PurchaseRepository
import app.result.Success
import app.sync.ChargeTransactionRepository
import kotlinx.coroutines.flow.map

internal class PurchaseUseCase(
    private val purchaseRepository: PurchaseRepository,
) {

    /**
     * The repository is cast to ChargeTransactionRepository, so any other PurchaseRepository makes
     * this call throw ClassCastException.
     */
    suspend operator fun invoke(voucherCheck: VoucherCheck) =
        (purchaseRepository as ChargeTransactionRepository).fetchAccount(voucherCheck).map { result -> result is Success }
}

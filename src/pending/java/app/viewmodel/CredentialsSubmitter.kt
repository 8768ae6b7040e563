package app.viewmodel

import app.domain.VoucherCheck

class CredentialsSubmitter(
    private val firstValue: String,
    private val secondValue: String,
    private val owner: ServiceViewModel
) {
    suspend fun execute() {
        // The final false argument is passed unchanged into VoucherCheck; the second value also
        // tags the result collector.
        owner.voucherManagementUseCase.submitPurchase(VoucherCheck(firstValue, secondValue, false))
            .collect(ValueResultCollector(owner, secondValue, 0))
    }
}

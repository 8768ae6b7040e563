/*
 * Wraps the token and email in a VoucherCheck and submits it through the voucher management use
 * case. It then collects the resulting flow into a ResultCollector that also receives the email.
 */
package app.viewmodel

import app.domain.VoucherCheck

class LoadAndCollectCoroutine(
    private val token: String,
    private val email: String,
    private val repository: PaymentViewModel3
) {
    suspend fun run() {
        val voucherCheck = VoucherCheck(token, email, false)
        val flow = repository.voucherManagementUseCase.submitPurchase(voucherCheck)
        flow.collect(ResultCollector(repository, email, 0))
    }
}

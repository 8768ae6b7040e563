/*
 * Coroutine body that ignores its scope, submits a VoucherCheck built from both values with false,
 * and passes the results to a ValueResultCollector in mode 0 with secondValue.
 */
package app.viewmodel

import app.domain.VoucherCheck

class CredentialsSubmitter(
    private val firstValue: String,
    private val secondValue: String,
    private val owner: ServiceViewModel, continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute() {
        owner.voucherManagementUseCase.submitPurchase(VoucherCheck(firstValue, secondValue, false))
            .collect(ValueResultCollector(owner, secondValue, 0))
    }
}

/*
 * A Success value must be a User; its account type selects the payment means, and each list is
 * paired as (result, list). The fallback pairs in the other order, with false first, so the two
 * cases differ in shape.
 */
package app.viewmodel

import app.result.Result
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class AccountTypeLookupContinuation(private val data: Result<*>, private val repository: UserContractModelMapper) {
    suspend fun run(): Any? {
        return when (data) {
            is Result.Success -> repository.fetchPaymentMeans.observePaymentMeansByType(
                accountType = (data.value as User).identity?.accountType
            ).map { paymentMeans ->
                data to paymentMeans
            }
            // Any other result is passed on unchanged, flagged with false.
            else -> flowOf(false to data)
        }
    }
}

/*
 * Combines the user's offers flow with an account-type request flow and maps the pair through
 * ContractMapper; an UNKNOWN account type skips the request and supplies a Failure instead.
 */
package app.viewmodel

import app.account.ContractMapper
import com.draririo.ev.msp.domain.models.account.AccountType
import app.sync.AccountTypeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class AccountTypeFilter(
    private val owner: AccountViewModel4,
    private val accountType: AccountType
) {
    suspend fun execute() {
        val userSubscription = owner.isUserSubscribed.userOffersFlow()
        // bridge is passed to the request as the phone number.
        val phoneNumber = owner.bridge
        val vendor = if(accountType != AccountType.UNKNOWN) {
            // Only the construction of the request flow runs inside withContext(IO).
            withContext(Dispatchers.IO){
                owner.accountTypeUseCase.repository.let {
                    AccountTypeRequest(it, accountType, phoneNumber)
                }.asIOFlow()
            }
        } else
            flowOf(Failure(null, UnknownError))
        val g4 = combineFlows(userSubscription, vendor, ContractMapper(owner, null, 1))
        g4.collect()
    }
}

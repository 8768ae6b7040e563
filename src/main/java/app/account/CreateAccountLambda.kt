/*
 * Creates an account by adding a card through the account repository and then creating a contract
 * for it, and returns the chained flow. All inputs are captured at construction, so invoke takes
 * no arguments and can run later. The card type comes from paymentDetails, and the contract step
 * reuses paymentDetails and description.
 */
package app.account

import app.domain.BankCard
import com.draririo.ev.msp.domain.models.product.Currency as CurrencyCode
import com.draririo.ev.msp.domain.models.account.AccountType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow

internal class CreateAccountLambda(
    private val accountType: AccountType?,
    private val accountManager: UserFetchHolder,
    private val accountName: String,
    private val request: CurrencyCode,
    private val paymentDetails: BankCard,
    private val description: String,
) {

    suspend operator fun invoke(): Flow<*> {
        // Without an account type no card is added, and the returned flow completes at once
        // without emitting anything.
        val accountType = accountType ?: return emptyFlow<Any>()
        val flow =
            accountManager.accountRepository.addCard(
                accountName,
                request,
                accountType,
                paymentDetails.cardType,
            )

        // The contract is created only after addCard succeeds, because flatMapResult feeds each
        // card result into CreateContractLambda; its errors go to
        // CreateAccountResultLambda.
        return flow.flatMapResult(CreateContractLambda(accountManager, paymentDetails, description)).catch(
            CreateAccountResultLambda(),
        )
    }
}

/*
 * Turns the fetched user result into the flow that registers a card for that user. A Failure
 * becomes one pair of a fresh Failure with the same error and null. A Success with a known account
 * type runs CreateAccountLambda on the IO dispatcher with the user id, EUR, the card and the
 * token, and errors from its flow go to FlowHandler(0). Any other result gives an empty flow.
 */
package app.account

import app.domain.BankCard
import app.error.ErrorCode
import com.draririo.ev.msp.domain.models.product.Currency as CurrencyCode
import app.result.Failure
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class RegisterCardLambda(
    val useCases: CardRegistrationUseCase,
    val userInfo: BankCard,
    val cardToken: String,
) {
    /**
     * If the user has no identity or no account type, the flow holds one pair of
     * ACCOUNT_TYPE_MISSING and null, and CreateAccountLambda is never built.
     */
    suspend operator fun invoke(result: Result<User>) = when (result) {
        is Failure -> flowOf(Pair(Failure(null, result.error), null))
        is Success -> result.value.id.let { userId ->
            // A card can only be registered for a user whose account type is known.
            result.value.identity?.accountType?.let { accountType ->
                // (MappingFlow kind 1 of the first commit is the location filter's collector; CreateContractLambda emits the pair itself.)
                (
                        withContext(
                            Dispatchers.IO) {
                            // The user id goes in as accountName and cardToken as description.
                            // Only the build and invoke run on IO, and the returned flow is
                            // collected in the caller's context.
                            CreateAccountLambda(
                                accountType = accountType,
                                accountManager = useCases.saveBankCardInformation,
                                accountName = userId,
                                request = CurrencyCode.EUR,
                                paymentDetails = userInfo,
                                description = cardToken,
                            )()
                        }
                    ).catch(
                    FlowHandler(0)
                )
            } ?: flowOf(Pair(Failure(null, ErrorCode.ACCOUNT_TYPE_MISSING), null))
        }
        else -> emptyFlow()
    }
}

package app.account

import app.domain.BankCard
import app.error.ErrorCode
import app.payment.CurrencyCode
import app.result.Failure
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.account.User

/**
 * Second step of card registration: it takes the fetched user and saves the card against that
 * user's id, always in EUR.
 */
class RegisterCardLambda(
    val useCases: CardRegistrationUseCase,
    val userInfo: BankCard,
    val cardToken: String,
) {
    /**
     * A failed user fetch is passed on with its own error and no card data; a user without an
     * account type fails with ACCOUNT_TYPE_MISSING instead of saving.
     */
    suspend operator fun invoke(result: Result<User>) = when (result) {
        is Failure -> ah.j_2(Pair(Failure(null, result.error), null))
        is Success -> result.value.id.let { userId ->
            // A card can only be registered for a user whose account type is known.
            result.value.identity?.accountType?.let { accountType ->
                ah.o_2(
                    MappingFlow(
                        m7.s_2.Y(
                            xg.e0_2.b,
                            CreateAccountLambda(
                                accountType = accountType,
                                saveBankCardInformation = useCases.saveBankCardInformation,
                                userId = userId,
                                currencyCode = CurrencyCode.EUR,
                                cardHolder = userInfo,
                                cardToken = cardToken,
                            )
                        ),
                        1
                    ),
                    FlowHandler(0)
                )
            } ?: ah.j_2(Pair(Failure(null, ErrorCode.ACCOUNT_TYPE_MISSING), null))
        }
    }
}

/*
 * Saves a card's id, alias and holder name for the cached user by building a SaveUserPrefsJob over
 * the account repository. The job is passed, with PaymentSucceededFunction(2) and FlowHandler(1),
 * through the helper calls shown.
 */
package app.account

import app.error.UnknownError
import app.result.Failure
import app.sync.SaveUserPrefsJob
import app.sync.TotalPaymentRepository
import kotlinx.coroutines.CoroutineScope

class PaymentMeanSaveLambda(
    val useCases: CardRegistrationUseCase,
    val cardId: String,
    val cardAlias: String,
    val cardHolderName: String,
) {
    /**
     * With no cached user, the job is never built and Failure(null, UnknownError) goes to ah.j_2
     * instead. accountRepository must be a TotalPaymentRepository, or the cast throws.
     */
    suspend operator fun CoroutineScope.invoke() =
        useCases.userInformationRepository.getCachedUser()?.let { user ->
            ah.o_2(
                c0.a_2.t(
                    m7.s_2.Y(
                        xg.e0_2.b,
                        SaveUserPrefsJob(
                            useCases.accountRepository as TotalPaymentRepository,
                            user.id,
                            cardId,
                            cardAlias,
                            cardHolderName
                        )
                    ),
                    PaymentSucceededFunction(2)
                ),
                FlowHandler(1)
            )
        } ?: ah.j_2(Failure(null, UnknownError))
}

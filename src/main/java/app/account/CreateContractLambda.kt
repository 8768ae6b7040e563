// Written from its callers (CreateAccountLambda: `addCard(...).flatMapResult(CreateContractLambda(accountManager, card, cardToken))`, a
// suspend transform of each registration result into a flow; HistoryFilterContinuation reads what that flow emits: a Pair of
// Result(Pair(card added, card id)) and the 3-D Secure page to open, or null).
package app.account

import app.domain.BankCard
import app.domain.OperationStatus
import app.emsp.model.BankCardRegistration
import app.emsp.model.BankCardRegistrationErrorCode
import app.emsp.model.BankCardRegistrationInfo
import app.emsp.model.BankCardToken
import app.emsp.model.CardInformation
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Registers the card of a registration that [addCard] prepared, with the token of the card [cardToken] (the tokenizer's answer): the card
 * is added when the backend needs no 3-D Secure, else its page comes with it. Called as a suspend function of one value; the flow it
 * returns is cold, so nothing suspends here.
 */
class CreateContractLambda(
    private val accountManager: UserFetchHolder,
    private val card: BankCard,
    private val cardToken: String,
) : Function2<Any?, Any?, Any?> {
    /**
     * Maps one registration Result to a flow. A Success builds the token-bearing registration and
     * relays each answer of registerCard, a Failure becomes one Pair(Failure, null), and any other
     * value yields an empty flow.
     */
    override fun invoke(result: Any?, continuation: Any?): Any? = when (result) {
        is Success<*> -> flow {
            // A Success holding anything other than a BankCardRegistration throws
            // ClassCastException once the flow is collected.
            val registration = result.value as BankCardRegistration
            // cardRegistration may be null; then every field copied from it is null, and only the
            // token, currency and shouldRegisterCard are set.
            val info = registration.cardRegistration
            // The copy keeps the registration's other fields and sets shouldRegisterCard both
            // inside the info and on the outer registration.
            val withToken = BankCardRegistration(
                registration.currency, registration.customer,
                BankCardRegistrationInfo(info?.id, info?.userId, info?.accessKey, info?.preregistrationData, info?.cardRegistrationUrl,
                    BankCardToken(BankCardRegistrationErrorCode.DATA, cardToken, null, null), registration.currency, card.shouldRegisterCard),
                card.shouldRegisterCard, registration.activationData, registration.trackId, registration.bankCardRegistrationError,
            )
            // Inside this block, card names the saved CardInformation rather than the BankCard
            // property. Each answer emits one Pair: a pending activation with a page gives
            // Pair(Success(Pair(false, id)), page), while a succeeded activation, or one without a
            // page, gives Pair(Success(Pair(true, id)), null).
            accountManager.accountRepository.registerCard(withToken, cardToken).collect { saved ->
                emit(
                    when (saved) {
                        is Success -> (saved.value as CardInformation).let { card ->
                            val page = card.activationData?.secureModeRedirectUrl
                            // A card whose activation is still open waits for its 3-D Secure page.
                            if (page != null && card.activationData.operationStatus != OperationStatus.SUCCEEDED) Pair(Success(Pair(false, card.cardId)), page)
                            else Pair(Success(Pair(true, card.cardId)), null)
                        }
                        is Failure -> Pair(Failure(null, saved.error), null)
                        else -> Pair(Failure(null, app.error.UnknownError), null)
                    }
                )
            }
        }
        is Failure -> flowOf(Pair(Failure(null, result.error), null))
        else -> flowOf<Any?>()
    }
}

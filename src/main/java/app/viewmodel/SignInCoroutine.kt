// Written from its caller (ModificationCardBankMangoPayFragment.updatePaymentMean: the card and the default flag set on the view
// model, then launched in its scope as SignInCoroutine(viewModel, null)): the MangoPay card registration of the driver's card.
package app.viewmodel

import app.account.CreateContractLambda
import app.error.PaymentException
import app.flows.submitPaymentDetails
import app.result.Failure
import app.result.Success
import com.draririo.ev.msp.domain.models.product.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Opens a card registration for the signed-in driver (AccountApi card registration), has the card tokenised on the registration's
 * page (MangoPay-style, CardPaymentApi.submitCardData), then registers the tokenised card (CreateContractLambda); what that
 * emits (card added, or its 3-D Secure page, or the failure) goes to the view model's events (HistoryFilterContinuation 2).
 */
class SignInCoroutine(
    private val viewModel: PaymentCardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs three remote steps in order and stops at the first failure. It fetches the user for
     * their id and account type, opens a card registration in EUR, then submits the card data and
     * registers the resulting token. Every outcome goes as a pair to HistoryFilterContinuation
     * mode 2. Each early exit emits one Pair(failure, null) and returns; on success, every value
     * the registration flow emits is forwarded.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = viewModel.changeUserBankCard
        val holder = useCase.saveBankCardInformation
        val card = viewModel.bankCard
        val done = HistoryFilterContinuation(viewModel, 2)
        val user = useCase.accountRepository.fetchUserInformation().first()
        val accountType = (user as? Success<*>)?.let { (it.value as com.draririo.ev.msp.domain.models.account.User).identity?.accountType }
        if (user !is Success<*> || accountType == null) {
            // A Success without an account type becomes ErrorCode.ACCOUNT_TYPE_MISSING; a failed
            // fetch keeps its own error.
            done.emit(Pair(Failure(null, (user as? Failure)?.error ?: app.error.ErrorCode.ACCOUNT_TYPE_MISSING), null))
            return
        }
        val userId = (user.value as com.draririo.ev.msp.domain.models.account.User).id
        val registration = holder.accountRepository.addCard(userId, Currency.EUR, accountType, card.cardType).first()
        if (registration !is Success<*>) {
            // The registration's own non-Success result is forwarded as it is.
            done.emit(Pair(registration, null))
            return
        }
        val info = (registration.value as app.emsp.model.BankCardRegistration).cardRegistration
        // The tokenizer answers "data=<token>", or "errorCode=<n>" for a card it refuses.
        val answer = runCatching { submitPaymentDetails(holder.mangoPayRepository.remoteDataSource, info!!, card).body() }.getOrNull()
        if (answer == null || !answer.startsWith("data=")) {
            // The PaymentException carries the raw answer, which is null when the submission
            // threw.
            done.emit(Pair(Failure(null, PaymentException(answer)), null))
            return
        }
        // Only the token after the prefix is passed on; for example, an answer of data=abc gives
        // abc.
        val saved = CreateContractLambda(holder, card, answer.removePrefix("data=")).invoke(registration, null) as Flow<Any?>
        saved.collect { done.emit(it) }
    }
}

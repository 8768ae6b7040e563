// Written from their caller (PaymentResultHandler kind 3: the 3-D Secure page's answer on the profile's MangoPay card page,
// launched in the PaymentCardViewModel's scope as CreateCardCoroutine(payment, viewModel, null) for a new card and as
// ModifyCardCoroutine(payment, viewModel, null) for a replaced one): the card the registration saved (viewModel.paymentMeanId)
// is read back from the backend (AccountApi.getCardInformation); it counts once its 3-D Secure made it valid.
package app.viewmodel

import app.charging.uimodel.AuthorisationPayment
import app.emsp.model.CardInformation
import app.error.PaymentException
import app.flows.CardInformationFlow3
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.UserAccountRepositoryImpl
import com.draririo.ev.msp.domain.models.ValidityStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlin.coroutines.Continuation

/** The authenticated card of [viewModel] as the backend holds it: Success(Pair(true, its id)) when valid, else a Failure. */
internal suspend fun confirmedCard(viewModel: PaymentCardViewModel, payment: AuthorisationPayment?): Result<Pair<Boolean, String?>> =
    runCatching {
        // Requires the account repository to be a UserAccountRepositoryImpl whose remote source is
        // an AccountRepository. A failing cast throws inside runCatching and becomes Failure(null,
        // it).
        val remote = (viewModel.changeUserBankCard.accountRepository as UserAccountRepositoryImpl).remoteSource as app.flows.AccountRepository
        // requireNotNull throws when no card id was saved, and single() throws unless exactly one
        // card is emitted; both end as a Failure. A card read back is a Success only when payment
        // is non-null and its validity is VALID. Otherwise it is a Failure carrying a
        // PaymentException.
        flow<CardInformation> { CardInformationFlow3(remote, requireNotNull(viewModel.paymentMeanId)) }.single()
    }.fold(
        { card -> if (payment != null && card.validity == ValidityStatus.VALID) Success(Pair(true, card.cardId)) else Failure(null, PaymentException(null)) },
        { Failure(null, it) },
    )

/** A new card after its 3-D Secure page: the result goes to the view model's events (HistoryFilterContinuation 0). */
class CreateCardCoroutine(
    private val payment: AuthorisationPayment?,
    private val viewModel: PaymentCardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    // The check finishes before anything is emitted, and its Result, success or failure, is
    // emitted exactly once.
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 tells the handler the card was new.
        HistoryFilterContinuation(viewModel, 0).emit(confirmedCard(viewModel, payment))
    }
}

/** A replaced card after its 3-D Secure page: the result goes to the view model's events (HistoryFilterContinuation 1). */
class ModifyCardCoroutine(
    private val payment: AuthorisationPayment?,
    private val viewModel: PaymentCardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the same check as a new card.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the kind, 1, tells the handler the card replaced another.
        HistoryFilterContinuation(viewModel, 1).emit(confirmedCard(viewModel, payment))
    }
}

// Written from its callers (ListLoader, the map's pending-terms check: termsUseCase.loadTerms() collected with
// result.handle({ terms -> ... }, { error -> ... }); ContactLoad reads the failure's message): both exist nowhere.
package app.viewmodel

import app.account.TermsInteractor
import app.result.Failure
import app.result.Result
import app.result.Success
import app.terms.TermsAcceptance2
import com.draririo.ev.msp.domain.models.terms.TermsScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** The account terms a signed-in user still has to accept (the required ones of the scope the backend does not mark
 *  accepted), as one Success when there are some; nothing when none are pending or nobody is signed in (the terms
 *  fetch gives an empty list on failure). */
suspend fun TermsInteractor.loadTerms(): Flow<Result<TermsAcceptance2>> =
    if (!checkIsAlreadyAuthenticated.isLoggedIn()) emptyFlow()
    else termsRepository.fetchTerms(TermsScope.ACCOUNT, null)
        .map { terms -> terms.filter { it.required && !it.accepted } }
        .filter { it.isNotEmpty() }
        .map { Success(TermsAcceptance2(it, false)) }

/** Hands a Success's value to [onSuccess] and a Failure's error to [onFailure]; Loading is passed over. */
inline fun <T> Result<T>.handle(onSuccess: (T) -> Unit, onFailure: (Throwable?) -> Unit) {
    when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(error)
        else -> {}
    }
}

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
 *  accepted), as one Success when there are some, a first login when none of the account's terms is accepted; nothing when none are pending or nobody is signed in (the terms
 *  fetch gives an empty list on failure). */
suspend fun TermsInteractor.loadTerms(): Flow<Result<TermsAcceptance2>> =
    if (!checkIsAlreadyAuthenticated.isLoggedIn()) emptyFlow()
    else termsRepository.fetchTerms(TermsScope.ACCOUNT, null)
        .filter { terms -> terms.any { it.required && !it.accepted } }
        // A first login: the account has accepted none of its terms yet (signing up in the app accepts them).
        .map { terms -> Success(TermsAcceptance2(terms.filter { it.required && !it.accepted }, terms.none { it.accepted })) }

/** Hands a Success's value to [onSuccess] and a Failure's error to [onFailure]; Loading is passed over. */
inline fun <T> Result<T>.handle(onSuccess: (T) -> Unit, onFailure: (Throwable?) -> Unit) {
    // loadTerms narrows the account-terms flow to emissions that hold a required, unaccepted term,
    // and wraps each one as a Success; handle sends a Result to one of two callbacks. Because
    // handle is inline, a return inside either lambda leaves the calling function. A Failure's
    // error may be null and reaches onFailure as null. Example: [required unaccepted, optional
    // accepted] passes with one pending term and first login false; [required unaccepted, required
    // unaccepted] passes with two pending terms and first login true.
    when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(error)
        else -> {}
    }
}

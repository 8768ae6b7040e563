/*
 * Registers a user by taking the locale from an earlier result, rebuilding the sign-up data with
 * new preferences and running the sign-in flow. It emits Loading first and a Failure item on
 * error.
 */
package app.sync

import app.flows.signInFlow
import app.models.UserSignUp
import app.result.Failure
import app.result.Loading
import app.result.Result as Resource
import app.result.Success
import com.draririo.ev.msp.domain.models.account.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class RegisterUserFlow(
    private val data: UserSignUp,
    private val repository: UserAccountRepositoryImpl
) {
    suspend operator fun invoke(result: Resource<String?>): Flow<*> {
        // A non-Success result, or a Success holding null, falls back to "en-GB". For example,
        // Success("fr-FR") gives "fr-FR".
        val locale = (result as? Success<String?>)?.data ?: "en-GB"

        val preferences = UserPreferences(
            locale,
            listOf(), listOf(), null
        )

        // This shadows the field: login, password and the other values are copied, and only
        // preferences is replaced by the locale-based set.
        val data = data.run {
            UserSignUp(login, authenticationType, password, cguAccepted, activationCanal, termsAcceptance, preferences)
        }

        return flow<Any?> { signInFlow(this, repository.remoteSource as app.flows.AccountRepository, data) }
            .onStart { emit(Loading) }
            .catch { emit(Failure(error = it)) }
    }
}

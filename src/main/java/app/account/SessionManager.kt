/*
 * Loads user information from the account repository in three shapes: the raw flow, a Boolean of
 * success, or the results with sign-out observation started on failure. The companion holds text
 * checks: isValidText rejects text containing listed special characters, and isEmptyOrInvalid
 * combines that check with a flag and an emptiness test.
 */
package app.account

import app.repository.AccountRepository
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.flow.map
import java.util.regex.Pattern

internal class SessionManager(
    private val repository: AccountRepository,
    val signOut: UserAuthenticationFlow,
) {

    suspend operator fun invoke() = repository.fetchUserInformation()

    suspend fun loadOnlineSession() = repository.fetchUserInformation()
        .map { result -> result is Success }

    suspend fun loadSession() = repository.fetchUserInformation()
        .map { result ->
            if (result is Failure) {
                // A Failure starts observing user information on the sign-out flow, yet the
                // failure itself is still emitted.
                signOut.observeUserInformation()
            }
            result
        }

    companion object {
        @JvmStatic
        fun isEmptyOrInvalid(string: String?, checkInvalidCharacters: Boolean): Boolean {
            // Non-short-circuit: the text check always runs
            return checkInvalidCharacters or !isValidText(string.toString()) or (string == null || string.isEmpty())
        }

        @JvmStatic
        fun isValidText(text: String?): Boolean {
            // The pattern is anchored at both ends and uses *, so the whole text must avoid every
            // listed character, and an empty string matches.
            val specRegExPattern = "^[^&~^\"{(\\[|`_^@)\\]=}+^$¤%*,?;.:/!><\\\\]*\$"
            val characterPattern = Pattern.compile(specRegExPattern)
            // A null text becomes the string "null", which contains none of the listed characters
            // and so passes.
            return characterPattern.matcher(text.toString()).find()
        }
    }
}

// Written from its callers (PaymentMeansRepositoryUseCase, the favourites manager the view models call manageFavorite:
// repository.createPaymentMeans(locationId, userId) / updatePaymentMeans(locationId, userId) on the domain AccountRepository, and the
// user's favourites read as `entities`): a favourite is a bookmark of the user's preferences. Adding one is app/flows/BookmarkFlow
// (POST accounts/{userId}/bookmarks); removing one sends the preferences without it (app/flows/UpdatePreferences,
// PUT accounts/{userId}/preferences), as the backend has no other bookmark removal.
package app.account

import app.flows.BookmarkFlow
import app.flows.UpdatePreferences
import app.repository.AccountRepository
import app.result.Failure
import app.result.Loading
import app.result.Result
import app.result.Success
import app.sync.UserAccountRepositoryImpl
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.account.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import retrofit2.HttpException

/**
 * Both casts assume this is a UserAccountRepositoryImpl whose remote source is
 * app.flows.AccountRepository, and any other implementation throws ClassCastException. Both
 * callers below run this before building their flow, so that exception escapes the call instead of
 * becoming a Failure.
 */
private fun AccountRepository.remote() = (this as UserAccountRepositoryImpl).remoteSource as app.flows.AccountRepository

/** Adds the location [locationId] to the favourites of the user [userId]: Success(true), or Failure when the backend refuses it. */
internal suspend fun AccountRepository.createPaymentMeans(locationId: String, userId: String): Flow<Result<Boolean>> {
    val remote = remote()
    return flow<Result<Boolean>> {
        // first() takes the first Boolean BookmarkFlow emits and then cancels it. If nothing is
        // emitted, first() throws NoSuchElementException, which the outer catch turns into a
        // Failure.
        val saved = flow<Boolean> { BookmarkFlow(this, locationId, userId, remote) }.first()
        // BookmarkFlow answers false for anything but 204 No Content (e.g. an unknown location).
        emit(if (saved) Success(true) else Failure(null, IllegalStateException("bookmark not saved: $locationId")))
    }.catch { emit(Failure(null, it)) }
}

/** Removes the location [locationId] from the favourites of the signed-in user [userId]: Success(true), or Failure. */
internal suspend fun AccountRepository.updatePaymentMeans(locationId: String, userId: String): Flow<Result<Boolean>> {
    val remote = remote()
    // The user is read once, when updatePaymentMeans is called, not when the returned flow is
    // collected. A Loading or Failure as the first value ends here with an immediate Failure, and
    // no preferences are sent.
    val user = (fetchUserInformation().first() as? Success<User>)?.value
        ?: return flowOf(Failure(null, IllegalStateException("no signed-in user")))
    val current = user.preferences
    // Every other preference is copied unchanged and only locationId is taken out. With bookmarks
    // [a, b] and locationId a, the request carries [b]. An id that is not present leaves the
    // bookmarks as they are, and the request is still sent. Null preferences send all fields null
    // with empty bookmarks.
    val preferences = UserPreferences(current?.language, current?.marketingCodes, current?.bookmarks.orEmpty() - locationId, current?.defaultPsp)
    return flow<Result<Boolean>> {
        val response = UpdatePreferences(remote, userId, preferences)()
        // Only the status decides the result; a non-2xx answer is wrapped in HttpException, which
        // carries its code.
        emit(if (response.isSuccessful) Success(true) else Failure(null, HttpException(response)))
    }.catch { emit(Failure(null, it)) }
}

/** The user's favourite locations (their ids). */
internal val User.entities: List<String> get() = preferences?.bookmarks.orEmpty()

/** A Success's value transformed; a Failure or Loading as it is. */
internal inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Success -> Success(transform(value))
    is Failure -> this
    // Loading carries no value, so it passes through unchanged under the new type.
    Loading -> Loading
}

/** This value as a one-value flow. */
internal fun <T> T.toFlow(): Flow<T> = flowOf(this)

// Written from its caller (app/viewmodel/TokenCheckCoroutine: `new FetchCollector(viewModel, locationId, null)` launched for a
// signed-in user who taps the favourite button of the location details header): adds the location to the user's favourites,
// or removes it when it is one already, and shows the outcome as PaymentEventCollector's favourite kind does
// (Success(ADDED) / Success(REMOVED) -> DisplayFavoriteMessage; a failure -> HideErrorMessage).
package app.viewmodel

import app.error.ErrorKind
import app.result.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class FetchCollector(
    private val viewModel: AccountViewModel2,
    private val locationId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a user id, invoke ends silently: it makes no request and shows no message.
        val userId = viewModel.fetchUserId.getUserName() ?: return
        // first() reads only the first emission. The location counts as a favourite only when that
        // emission is a Success whose value is exactly true. A Failure, false, or any other value
        // leads to the add branch.
        val favorite = (viewModel.manageFavorite.fetchPaymentMeansFor(locationId).isFavorite().first() as? Success<*>)?.value == true
        // An existing favourite goes through updatePaymentMeans, and any other location goes
        // through createPaymentMeans. Both calls receive the same location id and user id.
        val change = if (favorite) viewModel.manageFavorite.updatePaymentMeans(locationId, userId)
        else viewModel.manageFavorite.createPaymentMeans(locationId, userId)
        val result = change.first()
        // The use case answers Success(ERROR) when the backend refused the change.
        val shown = if (result is Success<*> && result.value != ErrorKind.ERROR) Success(if (favorite) ErrorKind.REMOVED else ErrorKind.ADDED) else result
        // For example, favorite true with Success of anything other than ERROR is shown as
        // Success(REMOVED). Success(ERROR) or a Failure is passed to collector kind 3 unchanged.
        PaymentEventCollector(viewModel, 3).emit(shown)
    }
}

// Written from its caller (FCMService.onNewToken launches it in the service's scope): a new FCM token goes to the
// signed-in user's profile (firebase.token) through FcmTokenRequester, which the service resolves from Koin.
package tasks

import app.main.FcmTokenRequester
import com.draririo.ev.msp.services.FCMService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A suspend function object. invoke takes the FcmTokenRequester out of the service's lazily built
 * dependency, which throws ClassCastException if it is another type. It then asks that requester's
 * use case to update with the new token, passing null as the previous token.
 */
class NewTokenCoroutine(
    private val service: FCMService,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No known previous token here: the update is sent whenever a user is cached (UpdateUser sends nothing otherwise).
        (service.lazyDependency.value as FcmTokenRequester).fcmTokenUseCase.updateIfChanged(token, null)
    }
}

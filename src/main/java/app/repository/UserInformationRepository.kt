// Written from its callers (app/account use cases and holders; also spelled td.Logger2, repository.Logger2, app.data.Logger2, repositories./repository.UserInformationRepository — "Logger2" is a misnomer): the local store of the signed-in user, implemented by app.sync.UserCacheStore.
package app.repository

import com.draririo.ev.msp.domain.models.account.User

/**
 * getCachedUser does not suspend, so code outside coroutines can call it; treat a null result as
 * signed out and check it before using the user.
 */
interface UserInformationRepository {
    /** The user cached at sign-in, or null when nobody is signed in (never reaches the network). */
    fun getCachedUser(): User?
}

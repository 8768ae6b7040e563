// Written from its callers (Koin: SaveUserCacheUseCase(userInformationRepository); UserPreferencesLambda, UserCollector, UserLoginCollector... call save(user) after a user load; the store is UserCacheStore, as in app/sync/CacheUserLambda).
package app.account

import app.repository.UserInformationRepository
import app.sync.UserCacheStore
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.serialization.KSerializer

/** Keeps the signed-in user in the local cache that UserProvider.getUser() reads. */
class SaveUserCacheUseCase(@JvmField val userInformationRepository: UserInformationRepository) {

    /** Writes [user] as JSON under USER_CACHE, replacing the cached one. */
    @Suppress("UNCHECKED_CAST")
    fun save(user: User) {
        // Only a UserCacheStore gives access to preferences and json. Any other repository throws
        // ClassCastException out of save.
        val store = userInformationRepository as UserCacheStore
        // The user is encoded with the store's own Json configuration and User's generated
        // serializer, so that configuration fixes the cached format.
        store.preferences.save(store.json.encodeToString(User.`$serializer`.INSTANCE as KSerializer<User>, user), "USER_CACHE")
    }
}

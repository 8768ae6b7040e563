/*
 * Reads the ACCESS_CHECK preference from the user cache and hands the outcome to a
 * MainFlowCollector in mode 3.
 */
package app.viewmodel

import app.result.Failure
import app.result.Success
import app.sync.UserCacheStore
import kotlinx.coroutines.flow.flowOf

class AccessCheckCollector(private val owner: MainViewModel) {
    suspend fun execute() {
        val userStore = owner.fetchUserPermissionAsked.userInformationRepository as UserCacheStore
        // Any exception from the read or from the Boolean cast becomes a single Failure instead of
        // propagating.
        val accessCheckFlow = try {
            flowOf(Success(userStore.preferences.read(false, "ACCESS_CHECK") as Boolean))
        } catch (e: Exception) {
            flowOf(Failure(null, e))
        }
        accessCheckFlow.collect(MainFlowCollector(owner, 3))
    }
}

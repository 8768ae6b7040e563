// Written from its caller (app/flows/AppUpdateFlow.kt: `FetchAppUpdates(updater.api)()` under a 3 s timeout) and from
// app/update/MaintenanceUpdateTask, the fetch-completion listener that resumes it with the Remote Config update list.
package app.flows

import api.service.ApiClientFactory
import app.update.MaintenanceUpdateTask
import com.draririo.ev.msp.api.models.AppUpdateModel
import kotlin.coroutines.suspendCoroutine

/** Fetches and activates Remote Config, then reads `slms_android_update` (saving the maintenance flag on the way). */
internal class FetchAppUpdates(private val api: ApiClientFactory) {
    /**
     * Suspends until the fetch completes. MaintenanceUpdateTask holds the continuation and must
     * resume it exactly once, with the update list or an error. If it never resumes, the caller
     * waits until its timeout; resuming twice throws IllegalStateException.
     */
    suspend operator fun invoke(): List<AppUpdateModel> = suspendCoroutine { continuation ->
        api.config.fetchAndActivate().addOnCompleteListener(MaintenanceUpdateTask(api, continuation))
    }
}

/*
 * Completion listener for a remote config fetch that feeds a suspended caller. On completion it
 * stores the maintenance flag and any info message in preferences, then parses the update list
 * from config and resumes the captured continuation with the list or a failure. Only the public
 * constructor's ON_UPDATE kind is built, so first always holds the ApiClientFactory and second the
 * continuation.
 */
package app.update

import com.draririo.ev.msp.api.models.AppUpdateModel
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONException
import api.service.ApiClientFactory
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation

internal class MaintenanceUpdateTask private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : OnCompleteListener<Boolean> {

    constructor(manager: ApiClientFactory, continuation: Continuation<List<AppUpdateModel>>) :
        this(ON_UPDATE, manager, continuation)

    // The other kind (REMOVE_BUILDER: a registry dropping its pending task on completion) was a Play
    // services internal listener that R8 merged into this class; no app code builds it, so it is left out.

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Boolean>) {
        // Only ON_UPDATE has a branch, so any other kind leaves the continuation untouched.
        when (kind) {
            ON_UPDATE -> {
                val manager = first as ApiClientFactory
                // These values are read on every completion, whether or not the task reports
                // success.
                val json = manager.config.getString("slms_android_update")
                val modeMaintenance = manager.config.getBoolean("android_mode_maintenance")
                // The flag is saved before parsing, so it is stored even when the update JSON
                // later fails to parse.
                manager.preferenceManager.save(modeMaintenance, "USER_MODE_MAINTENANCE_KEY")

                val messageInfoSaveAsString = manager.config.getString("android_application_message")
                // An empty message skips the save, so a message stored earlier stays in
                // preferences.
                if (messageInfoSaveAsString.isNotEmpty()) {
                    manager.preferenceManager.save(messageInfoSaveAsString, "USER_MESSAGE_INFO_DATA_PREFERENCE_KEY")
                }
                try {
                    val result = Json.decodeFromString<List<AppUpdateModel>>(json)
                    val continuation = (second as Continuation<List<AppUpdateModel>>)
                    continuation.resumeWith(Result.success(result))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    val continuation = (second as Continuation<List<AppUpdateModel>>)
                    continuation.resumeWith(Result.failure(Throwable()))
                } catch (e: SerializationException) {
                    val continuation = (second as Continuation<List<AppUpdateModel>>)
                    continuation.resumeWith(Result.failure(Throwable()))
                }
            }
        }
    }

    private companion object {
        const val REMOVE_BUILDER = 0

        const val ON_UPDATE = 1
    }
}

/*
 * Polls forever into a flow, first after 2 seconds and then every 20. It emits an information page
 * when a message model loads, and a maintenance page otherwise.
 */
package app.main

import app.charging.uimodel.AppInformationPage
import app.charging.uimodel.AppMaintenancePage
import app.charging.uimodel.AppPage
import com.draririo.ev.msp.api.models.AppInformationMessageModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

internal class MaintenanceStatusFetcher(private val repository: MessageRepository) {

    suspend fun FlowCollector<AppPage>.fetch() {
        // The JSON is read only once, before the loop, so later changes to this preference are not
        // seen while polling.
        val json = repository.preferences.sharedPreferences.getString("USER_MESSAGE_INFO_DATA_PREFERENCE_KEY", null)
        delay(2.seconds)
        while (true) {
            val model: AppInformationMessageModel? = repository.loadAppInformationMessage(json)
            emit(
                if (model != null) {
                    AppInformationPage(model)
                } else {
                    // The maintenance flag is read again on each pass and defaults to false.
                    AppMaintenancePage(
                        repository.preferences.read(false, "USER_MODE_MAINTENANCE_KEY") as Boolean,
                    )
                },
            )
            delay(20.seconds)
        }
    }
}

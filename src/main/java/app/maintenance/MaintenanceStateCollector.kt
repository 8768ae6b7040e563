/*
 * Runs MaintenanceStatusFetcher.fetch inside a cold flow and passes each AppPage it emits to
 * MaintenanceNotifier branch 0. collectState returns once fetch returns.
 */
package app.maintenance

import app.charging.uimodel.AppPage
import app.main.MaintenanceStatusFetcher
import app.main.MessageRepository
import kotlinx.coroutines.flow.flow
import com.draririo.ev.msp.TotalApplication

class MaintenanceStateCollector(private val application: TotalApplication) {
  suspend fun collectState() {
    flow<AppPage> { with(MaintenanceStatusFetcher(application.appLazy.value as MessageRepository)) { fetch() } }
        .collect(MaintenanceNotifier(application, 0))
  }
}

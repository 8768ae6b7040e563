package app.maintenance

import app.main.MaintenanceStatusFetcher
import com.draririo.ev.msp.TotalApplication

class MaintenanceStateCollector(private val application: TotalApplication) {
  /**
   * Suspends until the upstream flow completes, routing each value through branch 0 of the
   * notifier.
   */
  suspend fun collectState() {
    ah.j_2(MaintenanceStatusFetcher(application.appLazy.value))
        .collect(MaintenanceNotifier(application, 0))
  }
}

package app.maintenance

import app.main.SettingsCollector
import c0.a_2
import com.draririo.ev.msp.TotalApplication
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

/**
 * Collects information messages without dropping any and shows them on the current activity.
 */
class MaintenanceStateBufferedCollector
constructor(
    private val application: TotalApplication,
) {

  suspend fun collectState() {
    val repository = application.appLazy.value
        // An unlimited buffer lets the producer run ahead of slow dialog display without
        // suspending or dropping messages.
        a_2.f(SettingsCollector(repository))
        .buffer(Channel.UNLIMITED)
        .collect(MaintenanceNotifier(application, 1))
  }
}

/*
 * Wraps the messages that SettingsCollector produces for the repository in a callback flow and
 * shows each one through MaintenanceNotifier branch 1, so every element must be an
 * AppInformationMessageModel.
 */
package app.maintenance

import app.main.SettingsCollector
import app.main.MessageRepository
import com.draririo.ev.msp.TotalApplication
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

/**
 * Collects information messages without dropping any and shows them on the current activity.
 */
class MaintenanceStateBufferedCollector
constructor(
    private val application: TotalApplication,
) {

  suspend fun collectState() {
    val repository = application.appLazy.value as MessageRepository
        // The unlimited buffer lets the producer send without waiting while a message is shown.
        callbackFlow<Any> { val producer = this as ProducerScope<Any?>; with(SettingsCollector(repository)) { producer.collectSettings() } }
        .buffer(Channel.UNLIMITED)
        .collect(MaintenanceNotifier(application, 1))
  }
}

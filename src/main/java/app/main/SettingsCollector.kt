package app.main

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SettingsCollector(private val repository: MessageRepository) {

    suspend fun ProducerScope<Any?>.collectSettings() {
        val rc = repository.remoteConfig
        val cb = RemoteConfigCallback(repository, this)
        // Registers the callback for real-time config updates (the SDK keeps it in its handler's listener set).
        val registration = rc.addOnConfigUpdateListener(cb)
        // Suspends until the producer is closed, keeping the callback registered meanwhile, then removes it.
        awaitClose { registration.remove() }
    }
}

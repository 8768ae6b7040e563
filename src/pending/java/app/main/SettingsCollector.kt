package app.main

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SettingsCollector(private val repository: MessageRepository) {

    suspend fun ProducerScope<Any?>.collectSettings() {
        val rc = repository.remoteConfig
        val cb = RemoteConfigCallback(repository, this)
        val handler = rc.h
        // Registers the callback with the config handler under its lock.
        synchronized(handler) {
            (handler.b as MutableSet<Any?>).add(cb)
            // Called inside the lock so the new callback is in the set before the handler runs.
            handler.a()
        }
        // Suspends until the producer is closed, keeping the callback registered meanwhile.
        awaitClose()
    }
}

/*
 * Turns any error into one empty-list emission and ignores the throwable.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector

class ErrorHandlingCollector {
    suspend fun <T> collectError(flow: FlowCollector<List<T>>, error: Throwable) {
        flow.emit(listOf())
    }
}

// Written from its caller (app/binding/ProfileLegalDocumentsHandler: CoroutineLauncher.launch(scope, null, 0, job, 3), the
// compiled form of scope.launch { job }): hands on to kotlinx.coroutines' launch with the default context and start.
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    fun launch(scope: CoroutineScope, context: Any?, start: Int, block: suspend CoroutineScope.() -> Unit, defaultsMask: Int): Job =
        scope.launch(block = block)
}

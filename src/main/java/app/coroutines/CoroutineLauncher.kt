// Written from its caller (app/binding/ProfileLegalDocumentsHandler: CoroutineLauncher.launch(scope, null, 0, job, 3), the
// compiled form of scope.launch { job }): hands on to kotlinx.coroutines' launch with the default context and start.
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    fun launch(scope: CoroutineScope, context: Any?, start: Int, block: suspend CoroutineScope.() -> Unit, defaultsMask: Int): Job =
        scope.launch(block = block)

    /** The view helper Kotlin callers reach under this name (PaymentInformationHandler): VISIBLE when [visible], else GONE. */
    fun setVisible(view: android.view.View, visible: Boolean) {
        view.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** A coroutine body written out as a Java SuspendLambda (Function2 of scope and continuation; PreviousPageAction's
     *  LoadCheckoutStateJob): launched the same way, as the suspend lambda it is compiled from. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("launchBody")
    fun launch(scope: CoroutineScope, context: Any?, start: Int, block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>, defaultsMask: Int): Job =
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)
}

package app.ui

import kotlinx.coroutines.CoroutineScope

// Suspending block that, when the condition holds, waits first, then hands a new
// pending load to the loader and records it in the holder.
fun loadDelayed(
    condition: () -> Boolean,
    timeoutMillis: Long,
    loader: r0.j_2,
    holder: p0.a_2,
): suspend CoroutineScope.() -> Unit = {
    if (condition()) {
        // The wait happens only when the condition is true; the new load is always created and
        // recorded, with or without it.
        val delayMillis = p0.u_2.a
        eb.k_2.g(delayMillis)
    }
    val newPendingLoad = r0.l_2(timeoutMillis)
    loader.a(newPendingLoad)
    holder.b = newPendingLoad
}

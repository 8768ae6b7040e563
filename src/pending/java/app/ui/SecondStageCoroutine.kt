package app.ui

import kotlinx.coroutines.CoroutineScope

// Suspending block that runs the owner's second stage.
fun runSecondStage(owner: p0.o0_2): suspend CoroutineScope.() -> Unit = {
    owner.U()
}

// Written from its caller (app/ui3/PaymentMandateEventHandler kind 0: CoroutineScope(Dispatchers.Main).launch(block = ThreeDsPaymentSuspend(...))).
package app.ui3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine

/** The mandate page's answer runs ThreeDsPaymentSuspend, a compiled suspend lambda, in [this] scope. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launch(block: ThreeDsPaymentSuspend): Job = launchCoroutine(block = block as suspend CoroutineScope.() -> Unit)

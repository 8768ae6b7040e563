/*
 * When resumed, it saves the incoming value in result, sets the high bit of mask, and calls
 * processCharging again with a null first argument and itself.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Suspension state of PurchasesViewModel2.processCharging
class ChainContinuation(
    private val owner: PurchasesViewModel2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var mask: Int = 0

    var first: Any? = null
    var valueRef: Ref.ObjectRef<*>? = null

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        mask = mask or Int.MIN_VALUE

        return owner.processCharging(null, this)
    }
}

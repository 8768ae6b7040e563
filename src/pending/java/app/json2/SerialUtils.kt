/*
 * Serialization and coroutine helpers. Four AccountTypeModelMapper instances are built with
 * indices 0 to 3. Two checks reject encoders and decoders that are not the Json ones. The rest
 * cover combining comparator functions, comparing values that may be null, rounding with NaN
 * rejected, and a yield that suspends so other work on the dispatcher can run.
 */
package app.json2

import app.account.CompoundComparator
import bd.ContinuationHelper
import ch.DispatchingContinuation
import ih.JsonInputDecoder
import jh.t_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import m7.CoroutineLauncher
import xg.EventLoopHolder
import xg.YieldMarker

@JvmField
val intSerializer = AccountTypeModelMapper(0)

@JvmField
val longSerializer = AccountTypeModelMapper(1)

@JvmField
val doubleSerializer = AccountTypeModelMapper(2)

@JvmField
val stringSerializer = AccountTypeModelMapper(3)

/**
 * Throws IllegalStateException naming the encoder's class unless the encoder is a t_2; otherwise
 * it returns with no effect.
 */
internal fun Encoder.throwInvalidKeyException() {
    if ((this as? t_2) == null) {
        throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class)
    }
}

internal fun Decoder.requireJsonDecoder(): JsonInputDecoder {
    return (this as? JsonInputDecoder)
        ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + this::class)
}

internal fun combineSerializers(vararg j: Function1<*, *>): CompoundComparator {
    // Passing no functions throws IllegalArgumentException.
    require(j.size > 0)
    return CompoundComparator(1, j)
}

/**
 * Null sorts first. compareNullable(null, 5) is -1 and compareNullable(5, null) is 1. The same
 * reference, including two nulls, gives 0.
 */
internal fun <T : Comparable<T>> compareNullable(x: T?, y: T?): Int {
    if (x === y) return 0
    if (x == null) return -1
    if (y == null) return 1
    return x.compareTo(y)
}

/**
 * Out-of-range values clamp: 3e9 gives Int.MAX_VALUE. Inside the range Math.round rounds halves
 * upward, so 2.5 gives 3 and -2.5 gives -2. The Long result fits Int after clamping.
 */
internal fun roundDoubleToInt(value: Double): Int = if (!value.isNaN()) when {
    value > Int.MAX_VALUE -> Int.MAX_VALUE
    value < Int.MIN_VALUE -> Int.MIN_VALUE
    else -> Math.round(value).toInt()
} else throw IllegalArgumentException("Cannot round NaN value.")

/**
 * Math.round on a float already returns an Int saturated at the Int bounds, so no clamping is
 * needed.
 */
internal fun roundFloatToInt(value: Float): Int = if (!value.isNaN()) Math.round(value) else throw IllegalArgumentException("Cannot round NaN value.")

internal suspend fun yieldNow(): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    val context = continuation.context
    CoroutineLauncher.checkActive(context)
    // Without a DispatchingContinuation there is no dispatcher to yield to, so the function
    // returns Unit at once.
    val dispatched = ContinuationHelper.intercepted(continuation) as? DispatchingContinuation
    val result: Any = if (dispatched != null) {
        val dispatcher = dispatched.dispatcher
        // State Unit and mode 1 are set before dispatchYield so the coroutine later resumes with
        // Unit. This path always suspends.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatched.state = Unit
            dispatched.mode = 1
            dispatcher.dispatchYield(context, dispatched)
            COROUTINE_SUSPENDED
        } else {
            // The marker records whether the dispatcher ran the yield unconfined
            val marker = YieldMarker(YieldMarker.KEY)
            val yieldContext = context + marker
            dispatched.state = Unit
            dispatched.mode = 1
            dispatcher.dispatchYield(yieldContext, dispatched)
            // The dispatcher ran the yield unconfined, so the thread's event loop queue decides.
            // If the queue is null or empty, nothing else is waiting and no suspension occurs.
            if (marker.wasUnconfined) {
                val eventLoop = EventLoopHolder.current()
                val queue = eventLoop.unconfinedQueue
                if (queue != null && !queue.isEmpty()) {
                    // An active unconfined loop takes the continuation and the coroutine suspends.
                    // Otherwise this call runs the continuation and drains the queue itself.
                    if (eventLoop.isUnconfinedLoopActive()) {
                        dispatched.state = Unit
                        dispatched.mode = 1
                        eventLoop.dispatchUnconfined(dispatched)
                        COROUTINE_SUSPENDED
                    } else {
                        eventLoop.incrementUseCount(true)
                        try {
                            dispatched.run()
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            // A failure goes to handleFatal. If that throws too, the use count is
                            // restored before rethrowing so the loop's count stays balanced.
                            try {
                                dispatched.handleFatal(e, null)
                            } catch (fatal: Throwable) {
                                eventLoop.decrementUseCount(true)
                                throw fatal
                            }
                        }
                        eventLoop.decrementUseCount(true)
                        Unit
                    }
                } else {
                    Unit
                }
            } else {
                // With no unconfined run, the dispatcher now owns the continuation, so the
                // coroutine suspends.
                COROUTINE_SUSPENDED
            }
        }
    } else {
        Unit
    }
    // Only the suspension marker passes through. Every other outcome becomes Unit.
    if (result === COROUTINE_SUSPENDED) result else Unit
}

/*
 * Supplies two shared two-argument folders for coroutine contexts: one renders elements as
 * comma-separated text for CombinedContext.toString, and the other merges an element into a
 * context.
 */
package coroutine.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

class ContextFolders(@JvmField val mode: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    companion object {
        @JvmField
        val toStringFolder = ContextFolders(0)

        @JvmField
        val plusFolder = ContextFolders(1)
    }

    // Mode 0 joins elements into a string, any other mode adds an element to a context,
    // keeping a continuation interceptor last.
    override fun invoke(acc: Any?, element: Any?): Any? =
            when (mode) {
                0 -> joinElement(acc as String, element as Element)
                else -> plusElement(acc as CoroutineContext, element as Element)
            }

    /**
     * The empty start value gets no separator, so elements A and B give "A, B".
     */
    private fun joinElement(acc: String, element: Element): String =
            if (acc.isEmpty()) element.toString() else acc + ", " + element

    private fun plusElement(acc: CoroutineContext, element: Element): CoroutineContext {
        var result: CoroutineContext = element
        val removed = acc.minusKey(element.key)
        // When nothing else remains after the removal, the element alone is the result.
        if (removed !== EmptyCoroutineContext) {
            val interceptor = removed[ContinuationInterceptor]
            if (interceptor == null) {
                result = CombinedContext(element, removed)
            } else {
                val left = removed.minusKey(ContinuationInterceptor)
                result = if (left === EmptyCoroutineContext) {
                    CombinedContext(interceptor, result)
                } else {
                    CombinedContext(interceptor, CombinedContext(element, left))
                }
            }
        }
        return result
    }
}

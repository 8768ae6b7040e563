/*
 * Holds a coroutine context as a left-leaning chain in which each node adds one element to the
 * context on its left. Lookups walk from the outermost element toward the innermost, while folds
 * visit the innermost first.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
        @JvmField val element: Element,
        @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Checks this node's element, then steps left; the loop ends at the first context that is not
     * combined, which answers the lookup itself.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(left.fold(initial, operation), element)

    /**
     * If this node's element has the key, dropping it leaves just left. Otherwise the removal is
     * pushed left: this node is reused when nothing changed, or collapsed to its bare element when
     * left became empty.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Counting starts at 2 because the innermost node holds two elements, its own and a plain
        // left.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    /**
     * Two chains are equal when they have the same size and every element of one is found by key
     * in the other, so element order does not matter.
     */
    override fun equals(other: Any?): Boolean =
            this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + (fold<Any?>("", ContextFolders.toStringFolder) as String) + "]"
}

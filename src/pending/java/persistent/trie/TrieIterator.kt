/*
 * Walks a trie's leaves in both directions, keeping in path one node per level, from the root down
 * to the leaf that holds the element at index.
 */
package persistent.trie

import java.util.NoSuchElementException

internal class TrieIterator<out E>(root: Array<Any?>, offset: Int, size: Int, levels: Int) : BaseTrieIterator<E, E>(offset, size) {
    private var endReached = false
    private var levels = levels

    private var path = arrayOfNulls<Any>(levels)
    init {
        endReached = offset == size
        path[0] = root
        // When starting at the end, the path is filled for offset - 1, so previous() can return
        // the last element without realigning.
        fillPath(offset - (if (endReached) 1 else 0), 1)
    }

    private fun currentElement(): E {
        val idx = index and 0x1f
        @Suppress("UNCHECKED_CAST")
        return (path[levels - 1] as Array<E?>)[idx] as E
    }

    private fun fillPath(index: Int, fromLevel: Int) {
        var shift = (levels - fromLevel) * LOG_MAX_BRANCHING_FACTOR
        for (level in fromLevel until levels) {
            @Suppress("UNCHECKED_CAST")
            path[level] = (path[level - 1] as Array<E?>)[index shr shift and MAX_BRANCHING_FACTOR_MINUS_ONE]
            shift -= LOG_MAX_BRANCHING_FACTOR
        }
    }

    // Refills the levels whose segments of the current index equal the given segment value.
    private fun alignPath(segment: Int) {
        var diffLevel = 0
        // Each low segment that matches means one more level above the leaf must be reloaded, so k
        // matches refill the last k path entries.
        while (((index shr diffLevel) and MAX_BRANCHING_FACTOR_MINUS_ONE) == segment) {
            diffLevel += LOG_MAX_BRANCHING_FACTOR
        }
        if (diffLevel > 0) {
            val fromLevel = levels - 1 - diffLevel / LOG_MAX_BRANCHING_FACTOR
            fillPath(index, fromLevel + 1)
        }
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val value = currentElement()
        index += 1
        // Reaching size sets endReached and skips alignPath, so the path stays on the last leaf.
        if (index == size)
            endReached = true
        else
            alignPath(0)
        return value
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index -= 1
        return if (endReached) {
            endReached = false
            currentElement()
        } else {
            // Stepping back across a leaf boundary leaves the low segment at its maximum, which
            // triggers the refill.
            alignPath(MAX_BRANCHING_FACTOR_MINUS_ONE)
            currentElement()
        }
    }

}

package text

import text.c_2

internal class DelimitedRangeIterator(
    val input: c_2,
) : Iterator<IntRange> {

    var currentStart: Int

    var nextSearchIndex: Int

    var nextRange: IntRange? = null

    
    //  0 -> Done
    //  1 -> Continue
    // -1 -> Next range not yet calculated
    var state: Int = -1

    
    var matchCount: Int = 0

    init {
        // Clamping keeps the start within 0..length, so an out-of-range start yields one empty
        // range instead of a bad index.
        currentStart = input.b.coerceIn(0, input.a.length)
        nextSearchIndex = currentStart
    }

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
        } else {

            // Do not continue to search for the next delimiter if we have already hit or exceeded the limit of matches
            if (input.c > 0 && ++matchCount >= input.c || nextSearchIndex > input.a.length) {
                // With input.c positive, at most input.c ranges are produced and the last holds
                // the rest; e.g. c = 2 gives one delimited range, then the remainder.
                nextRange = currentStart..input.a.lastIndex
                // Set to -1 to finish, so that iterator completes after done was returned for the current range.
                nextSearchIndex = -1
            } else {
                val match = input.d(input.a, nextSearchIndex)
                if (match == null) {
                    nextRange = currentStart..input.a.lastIndex
                    // Set to -1 to finish, so that iterator completes after done was returned for the current range.
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // The end is exclusive so the delimiter itself is left out; adjacent
                    // delimiters give an empty range.
                    nextRange = currentStart until index
                    currentStart = index + length
                    // If the match was empty, skip one character so the next search moves forward.
                    nextSearchIndex = currentStart + if (length == 0) 1 else 0
                }
            }
            state = 1
        }
    }

    
    override fun hasNext(): Boolean {
        if (state == -1) calculateNext()
        return state == 1
    }

    
    
    override fun next(): IntRange {
        if (state == -1) calculateNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextRange as IntRange
        nextRange = null
        state = -1
        return result
    }
}

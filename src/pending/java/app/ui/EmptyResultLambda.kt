package app.ui

/**
 * Returns either null or the default value, selected by kind.
 */
class EmptyResultLambda(val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Kind 0 yields null; any other kind yields the shared default.
        0 -> null
        else -> DefaultValue.value
    }

    companion object {
        val nullResult = EmptyResultLambda(0)
        val unitResult = EmptyResultLambda(1)
    }
}

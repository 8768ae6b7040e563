package app.predicate

/**
 * Predicate that evaluates to whether an object is null.
 */
object IsNullPredicate : (Any?) -> Boolean {
    /**
     * Returns whether the [obj] is null.
     */
    override fun invoke(obj: Any?): Boolean = obj == null
}

/*
 * A () -> Any? provider that always returns null.
 */
package app.common

object NullProvider : () -> Any? {
    override fun invoke() = null
}

/*
 * Adapts a one-argument function into a LiveData Observer that hands each value to it. Equality
 * and hashing follow the wrapped function, so adapters around the same function compare equal.
 */
package app.settings.help

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val kind: Int,
    private val function: Function1<T?, Unit>,
) : Observer<T?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T?) {
        function(value)
    }
}

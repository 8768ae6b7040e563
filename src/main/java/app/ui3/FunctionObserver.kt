/*
 * Wraps a one-argument function as a LiveData Observer whose equals and hashCode follow the
 * wrapped function, so two wrappers of the same function match when an observer is removed.
 */
package app.ui3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val kind: Int,
    private val function: Function1<Any?, Unit>,
) : FunctionAdapter, Observer<Any?> {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}

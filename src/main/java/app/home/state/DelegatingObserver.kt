/*
 * Wraps a function as a LiveData Observer that hands each new value to it, while equality and hash
 * code follow the wrapped function, so two wrappers around equal functions compare equal.
 */
package app.home.state

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DelegatingObserver(private val index: Int, private val delegate: (Any?) -> Any?)
    : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        delegate.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return delegate
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            delegate == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}

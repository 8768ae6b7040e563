/*
 * Zero-argument factory that returns a new DialogMessageFragment on every invoke, whatever its
 * index. The two shared instances serve as lazy initializers, as messageDialog does.
 */
package app.ui2

import app.binding2.DialogMessageFragment
import kotlin.jvm.internal.Lambda

class NewInstanceFactory(private val index : Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val m = when (index) {
            0 -> DialogMessageFragment()
            else -> DialogMessageFragment()
        }
        return m
    }

    companion object {
        @JvmField
        val FIRST_FACTORY = NewInstanceFactory(0)
        @JvmField
        val SECOND_FACTORY = NewInstanceFactory(1)
    }
}

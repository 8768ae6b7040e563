/*
 * Supplies three fixed zero-argument factories, kept as companion singletons, that return Unit or
 * a fragment according to their variant.
 */
package app.main

import app.binding2.AppInformationFragment
import app.binding2.DialogMessageFragment
import kotlin.jvm.internal.Lambda

// Shared no-argument lambda; the variant selects what it returns.
internal class InstanceProvider(private val variant: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Any variant other than 0 or 1 yields a DialogMessageFragment, and each call builds a new
     * fragment.
     */
    override fun invoke(): Any? = when (variant) {
        0 -> Unit
        1 -> AppInformationFragment()
        else -> DialogMessageFragment()
    }

    companion object {
        val UNIT_LAMBDA = InstanceProvider(0)
        val APP_INFORMATION_LAMBDA = InstanceProvider(1)
        val DIALOG_MESSAGE_LAMBDA = InstanceProvider(2)
    }
}

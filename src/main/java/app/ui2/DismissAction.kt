/*
 * Zero-argument callback that dismisses the AlertDialog it holds when invoked.
 */
package app.ui2

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Lambda

class DismissAction(private val dialog: AlertDialog, private val index: Int) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // Every branch here and in dismissDialog ends in the same dismiss call, so the index has
        // no effect on behaviour.
        when (index) {
            0 -> dismissDialog()
            1 -> dismissDialog()
            2 -> dismissDialog()
            3 -> dismissDialog()
            else -> dismissDialog()
        }
    }

    fun dismissDialog() {
        when (index) {
            0 -> this.dialog.dismiss()
            1 -> this.dialog.dismiss()
            2 -> this.dialog.dismiss()
            3 -> this.dialog.dismiss()
            else -> this.dialog.dismiss()
        }
    }
}

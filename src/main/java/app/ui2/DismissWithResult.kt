/*
 * Zero-argument callback that posts a click event to the SingleLiveEvent and then dismisses the
 * AlertDialog. The index chooses between the primary and secondary event.
 */
package app.ui2

import app.main.SingleLiveEvent
import app.ui.event.ClickEventPrimary
import app.ui.event.ClickEventSecondary
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Lambda

class DismissWithResult(
    private val result : SingleLiveEvent<Any?>,
    private val dialog: AlertDialog,
    private val index: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // All branches call dismissWithResult; the choice of event happens there.
        when (index) {
            0 -> dismissWithResult()
            1 -> dismissWithResult()
            2 -> dismissWithResult()
            else -> dismissWithResult()
        }
    }

    fun dismissWithResult() {
        val secondary = ClickEventSecondary.INSTANCE
        val primary = ClickEventPrimary.INSTANCE
        // Indices 0 and 2 post ClickEventPrimary. Index 1 and every other value, including 3 or a
        // negative index, post ClickEventSecondary. For example, index 5 yields secondary.
        when (index) {
            0 -> {
                this.result.setValue(primary)
                this.dialog.dismiss()
            }
            1 -> {
                this.result.setValue(secondary)
                this.dialog.dismiss()
            }
            2 -> {
                this.result.setValue(primary)
                this.dialog.dismiss()
            }
            else -> {
                this.result.setValue(secondary)
                this.dialog.dismiss()
            }
        }
    }
}

package app.ui2

import app.main.SingleLiveEvent
import app.ui.event.ClickEventPrimary
import app.ui.event.ClickEventSecondary
import g.AppAlertDialog
import kotlin.jvm.internal.Lambda

class DismissWithResult(
    private val result : SingleLiveEvent,
    private val dialog: AppAlertDialog,
    private val index: Int
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Every index delegates to the same method; the index matters only there.
     */
    override fun invoke() {
        when (index) {
            0 -> dismissWithResult()
            1 -> dismissWithResult()
            2 -> dismissWithResult()
            else -> dismissWithResult()
        }
    }

    fun dismissWithResult() {
        val secondary = ClickEventSecondary
        val primary = ClickEventPrimary
        // Even indices post the primary click event, odd ones and any above 3 post the secondary
        // one; the event is posted before the dialog is dismissed.
        when (index) {
            0 -> {
                this.result.h(primary)
                this.dialog.dismiss()
            }
            1 -> {
                this.result.h(secondary)
                this.dialog.dismiss()
            }
            2 -> {
                this.result.h(primary)
                this.dialog.dismiss()
            }
            else -> {
                this.result.h(secondary)
                this.dialog.dismiss()
            }
        }
    }
}

// Written from its caller (HomeStateHandler, kind 3): once the location sheet's content is laid out, its measured
// height becomes the home sheet's peek height and the sheet is collapsed (shown at that height).
package app.view

import android.view.View
import com.draririo.ev.msp.activities.HomeActivity

/**
 * Reacts to a single layout pass. It first removes itself, so later layouts leave the sheet alone.
 * It then copies the view's measured height into the captured activity's bottom-sheet peek height
 * and sets state 4, the library's collapsed state. If the sheet behaviour is null, the call ends
 * with no change.
 */
class LayoutChangeListener(private val kind: Int, private val captured: Any?) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)
        val behavior = (captured as HomeActivity).bottomSheetBehavior ?: return
        behavior.peekHeight = view.measuredHeight
        behavior.state = 4
    }
}
